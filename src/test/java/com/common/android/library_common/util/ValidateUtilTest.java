/*
 * Checks ValidateUtil's mobile-number and SMS-code rules at their edges: a length off by one, a
 * letter in place of a digit, a bad prefix and an empty string.
 */
package com.common.android.library_common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The login form's rules: which mobile numbers and SMS codes may be sent. */
public class ValidateUtilTest {
	@Test
	public void mobileIsElevenDigitsFrom13To19() {
		assertTrue(ValidateUtil.isMobile("13800138000"));
		assertTrue(ValidateUtil.isMobile("19912345678"));
		// A second digit of 2 is rejected while 3 and 9 pass, so the allowed prefix runs from 13
		// to 19.
		assertFalse(ValidateUtil.isMobile("12800138000"));
		assertFalse(ValidateUtil.isMobile("1380013800"));
		assertFalse(ValidateUtil.isMobile("138001380001"));
		assertFalse(ValidateUtil.isMobile("1380013800a"));
		assertFalse(ValidateUtil.isMobile(""));
	}

	@Test
	public void verifyCodeIsFourToSixDigits() {
		// Four and six digits are the bounds; three digits, seven digits or any letter fails.
		assertTrue(ValidateUtil.isVerifyCode("1234"));
		assertTrue(ValidateUtil.isVerifyCode("123456"));
		assertFalse(ValidateUtil.isVerifyCode("123"));
		assertFalse(ValidateUtil.isVerifyCode("1234567"));
		assertFalse(ValidateUtil.isVerifyCode("12a4"));
	}
}
