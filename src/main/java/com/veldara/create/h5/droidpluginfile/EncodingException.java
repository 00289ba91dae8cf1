/*
 * Checked exception that carries only a message string, which callers must declare or catch.
 */
package com.veldara.create.h5.droidpluginfile;

public class EncodingException extends Exception {

	public EncodingException(String message) {
		super(message);
	}
}
