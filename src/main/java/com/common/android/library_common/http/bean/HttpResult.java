/*
 * Generic response envelope; getCode and getMessage read the ecode and emessage fields, and data
 * has a getter but no setter here.
 */
package com.common.android.library_common.http.bean;

/**
 * The server's envelope: {"ecode":int,"emessage":string,"data":...}; ecode 0 means success.
 */
public class HttpResult<T> {
	private int ecode;
	private String emessage;
	private T data;

	public int getCode() {
		return ecode;
	}

	public void setCode(int code) {
		this.ecode = code;
	}

	public String getMessage() {
		return emessage;
	}

	public void setMessage(String message) {
		this.emessage = message;
	}

	public T getData() {
		return data;
	}
}
