/*
 * Regex checks for digit-only text, a mainland mobile number, and an email address; each must
 * match the whole text.
 */
package com.project.hkw.util;

import java.util.regex.Pattern;

public class PhoneValidator
{
	private static final Pattern DIGITS = Pattern.compile("[0-9]*");
	// 大陆手机号：1开头，第二位3-9，共11位
	private static final Pattern MOBILE = Pattern.compile("1[3-9][0-9]{9}");
	private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

	/**
	 * 是否只含数字（空串也算）
	 */
	public static boolean isNumeric(String text) {
		return DIGITS.matcher(text).matches();
	}

	/**
	 * 是否是手机号码
	 */
	public static boolean isMobileNumber(String text) {
		// e.g. 13812345678 matches, while 12812345678 fails on its second digit and a 10-digit
		// number fails on length.
		return MOBILE.matcher(text).matches();
	}

	/**
	 * 是否是邮箱地址
	 */
	public static boolean isValidEmail(String text) {
		return EMAIL.matcher(text).matches();
	}
}
