/*
 * Checked exception holding only a message, so callers must declare or catch it.
 */
package com.veldara.create.h5.droidpluginfile;

public class FileExistsException extends Exception {

	public FileExistsException(String message) {
		super(message);
	}
}
