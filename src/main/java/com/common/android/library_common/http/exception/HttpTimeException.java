/*
 * Unchecked exception, so it can be thrown without throws clauses; it carries only its message.
 */
package com.common.android.library_common.http.exception;

/**
 * A business error from the server; its message is a BN_Exception as JSON.
 */
public class HttpTimeException extends RuntimeException {
	public HttpTimeException(String message) {
		super(message);
	}
}
