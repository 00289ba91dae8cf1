/*
 * Hashes text with MD5 and hex-encodes the digest; any failure is rethrown as an unchecked
 * exception.
 */
package com.common.android.library_common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class Md5Utils {

	/** MD5 of the UTF-8 bytes, as lower-case hex. */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff makes each byte unsigned, so it always gives two digits: -1
				// gives ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
