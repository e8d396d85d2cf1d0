/*
 * Converts Chinese text to pinyin with pinyin4j, using one shared lowercase, toneless output
 * format. It converts one character at a time and keeps any character pinyin4j cannot map.
 * normalize builds a comparison key on top of this.
 */
package com.project.hkw.selectcity;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.util.Locale;

/**
 * 汉字转拼音（基于 pinyin4j）
 */
public class PinyinHelper {
	/**
	 * Configured once in the static block and shared by all calls.
	 */
	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	/**
	 * 逐字转成拼音（多音字取第一个读音），非汉字原样保留；结果为空时返回 "#"
	 */
	public static String toPinyin(String text) {
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] pinyins = null;
			try {
				// Gives null for characters that are not Chinese, and an exception here is only
				// printed, so that character is kept as is.
				pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// For a character with several readings only the first is used, e.g. 北京 becomes
			// "beijing".
			if (pinyins != null && pinyins.length > 0)
				sb.append(pinyins[0]);
			else
				sb.append(c);
		}
		return sb.length() == 0 ? "#" : sb.toString();
	}

	/**
	 * 去掉首尾空白后的小写拼音，用于比较
	 */
	public static String normalize(String text) {
		// Trims first, then lowercases the characters that were kept as they are, e.g. " A上海 "
		// becomes "ashanghai".
		return toPinyin(text.trim()).toLowerCase(Locale.ROOT);
	}
}
