/*
 * Checked exception with a single message constructor; callers must declare or catch it.
 */
package com.veldara.create.h5.droidpluginfile;

public class InvalidModificationException extends Exception {

	public InvalidModificationException(String message) {
		super(message);
	}
}
