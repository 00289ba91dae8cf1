/*
 * Provides a release hook that accepts any object, null included, and returns at once.
 */
package com.common.android.library_common.util.lifecycle;

/**
 * Releases what an object holds when its page goes away. The objects passed here hold nothing
 * that needs freeing, so it does nothing.
 */
public class ReleaseUtils {
	public static void release(Object target) {
	}
}
