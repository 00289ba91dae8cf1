/*
 * Error value whose code and description are fixed at construction; it has no setters, so neither
 * changes afterwards.
 */
package com.common.android.library_common.http.bean;

/**
 * A failed request: the server's ecode and emessage, or 1002 for a local failure.
 */
public class BN_Exception {
	private int errorCode;
	private String errorDesc;

	public BN_Exception(int errorCode, String errorDesc) {
		this.errorCode = errorCode;
		this.errorDesc = errorDesc;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorDesc() {
		return errorDesc;
	}
}
