/*
 * Checked exception whose only state is its message; callers must declare or catch it.
 */
package com.veldara.create.h5.droidpluginfile;

public class NoModificationAllowedException extends Exception {

	public NoModificationAllowedException(String message) {
		super(message);
	}
}
