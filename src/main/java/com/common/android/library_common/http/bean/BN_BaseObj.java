/*
 * Serializable base bean holding one message string, so subclasses share its getter and setter.
 */
package com.common.android.library_common.http.bean;

import java.io.Serializable;

/**
 * Base of the response beans; carries the envelope's message when the data is empty.
 */
public class BN_BaseObj implements Serializable {
	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
