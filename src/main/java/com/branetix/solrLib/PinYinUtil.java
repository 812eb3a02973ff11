/*
 * Converts Chinese characters to pinyin through pinyin4j, using one static output format that is
 * configured once when the class loads. Every helper looks characters up through readings().
 * makePinyinSet builds all pinyin spellings of a string, one for each mix of a polyphone's
 * readings. searchPinYin finds the leftmost window of a name whose characters each equal a query
 * character or start with it in some reading, and returns its index in a SearchResult.
 */
package com.branetix.solrLib;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 基于 pinyin4j 的拼音工具：读音不带声调、小写、ü 写作 v。
 */
public class PinYinUtil {
	/**
	 * Shared by every lookup and changed only in the static block below, so it is fully set up
	 * before any method runs.
	 */
	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static class SearchResult {
		public int index = Integer.MAX_VALUE;// 未命中时排在升序最后
	}

	/**
	 * 一个字的各个不同读音，不是汉字时为空集
	 */
	private static Set<String> readings(char ch) {
		// Tones are dropped, so readings that differed only in tone would repeat; the set keeps
		// one copy of each, in the library's order.
		Set<String> set = new LinkedHashSet<>();
		try {
			String[] arr = PinyinHelper.toHanyuPinyinStringArray(ch, FORMAT);
			// The library gives null for characters it has no reading for, which leaves the set
			// empty.
			if (arr != null)
				Collections.addAll(set, arr);
		} catch (BadHanyuPinyinOutputFormatCombination e) {// 上面的格式组合合法，不会发生
			throw new IllegalStateException(e);
		}
		return set;
	}

	/**
	 * True as soon as one character has a reading; an empty string gives false.
	 */
	public static boolean hasChinese(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (!readings(str.charAt(i)).isEmpty())
				return true;
		}
		return false;
	}

	/**
	 * str 的所有拼音组合（多音字每个读音各成一种），firstChar 时只取每个读音的首字母；非汉字原样保留。
	 */
	public static Set<String> makePinyinSet(String str, boolean firstChar) {
		// Seeded with one empty prefix so the first character is appended to nothing; an empty str
		// returns {""}. The set grows as the product of each character's reading count, e.g. 重
		// {zhong, chong} × 庆 {qing} gives {zhongqing, chongqing}, or {zq, cq} with firstChar.
		Set<String> result = Collections.singleton("");
		for (int i = 0; i < str.length(); i++) {
			Set<String> parts = new LinkedHashSet<>();
			for (String py : readings(str.charAt(i)))
				parts.add(firstChar ? py.substring(0, 1) : py);
			// A character with no reading stands for itself, so "a1" gives {"a1"}.
			if (parts.isEmpty())
				parts.add(String.valueOf(str.charAt(i)));
			// A set, so readings that share a first letter collapse to one spelling when firstChar
			// is set.
			Set<String> next = new LinkedHashSet<>();
			for (String head : result)
				for (String part : parts)
					next.add(head + part);
			result = next;
		}
		return result;
	}

	/**
	 * 重庆 -> {zq, cq}
	 */
	public static Set<String> makeStringByStringSet(String str) {
		return makePinyinSet(str, true);
	}

	/**
	 * name 中从哪个位置起逐字匹配 str：str 的字与 name 的字相同（不分大小写），或是它某个读音的首字母。
	 */
	public static SearchResult searchPinYin(String name, String str) {
		SearchResult sr = new SearchResult();
		if (name == null)
			return sr;
		// A query longer than name gives no window and so a miss; an empty query matches at index
		// 0.
		for (int i = 0; i + str.length() <= name.length(); i++) {
			int j = 0;
			while (j < str.length() && matches(name.charAt(i + j), str.charAt(j)))
				j++;
			if (j == str.length()) {
				// The break keeps the leftmost window, e.g. "cq" in 重庆火锅 gives 0.
				sr.index = i;
				break;
			}
		}
		return sr;
	}

	private static boolean matches(char ch, char letter) {
		// Lets a query also hold the characters themselves, case-insensitively: "火g" hits 重庆火锅 at
		// 2.
		if (Character.toLowerCase(ch) == Character.toLowerCase(letter))
			return true;
		for (String py : readings(ch)) {
			// Readings are already lowercase, so only the query letter is lowered; 'c' matches 重
			// through "chong".
			if (py.charAt(0) == Character.toLowerCase(letter))
				return true;
		}
		return false;
	}

}
