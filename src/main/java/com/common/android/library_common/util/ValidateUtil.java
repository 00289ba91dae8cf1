/*
 * Format checks for phone numbers and codes; null gives false.
 */
package com.common.android.library_common.util;

/**
 * Input checks of the login form.
 */
public class ValidateUtil {
	/**
	 * A mainland mobile number: 11 digits starting with 13 to 19.
	 */
	public static boolean isMobile(String mobile) {
		// matches covers the whole string, so any extra characters around the digits fail.
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}

	/**
	 * An SMS code: 4 to 6 digits.
	 */
	public static boolean isVerifyCode(String code) {
		return code != null && code.matches("\\d{4,6}");
	}
}
