/*
 * Checked exception built from a message alone; callers must declare or catch it.
 */
package com.veldara.create.h5.droidpluginfile;

public class TypeMismatchException extends Exception {
	public TypeMismatchException(String message) {
		super(message);
	}
}
