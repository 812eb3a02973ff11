/*
 * Checks first-letter spellings and the search positions, including misses.
 */
package com.branetix.solrLib;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class PinYinUtilTest {

	@Test
	public void firstLettersOfEveryReading() {
		// 重 has two readings, so both spellings appear; HashSet comparison ignores order.
		assertEquals(new HashSet<>(Arrays.asList("zq", "cq")), PinYinUtil.makeStringByStringSet("重庆"));
		assertEquals(new HashSet<>(Arrays.asList("bj")), PinYinUtil.makeStringByStringSet("北京"));
		assertEquals(new HashSet<>(Arrays.asList("a1")), PinYinUtil.makeStringByStringSet("a1"));
	}

	@Test
	public void firstPositionOfTheHit() {
		assertEquals(0, PinYinUtil.searchPinYin("重庆火锅", "cq").index);
		assertEquals(2, PinYinUtil.searchPinYin("重庆火锅", "hg").index);
		// 火 matches itself, g is the first letter of guo.
		assertEquals(2, PinYinUtil.searchPinYin("重庆火锅", "火g").index);
		// A miss or a null name leaves the sort-last sentinel.
		assertEquals(Integer.MAX_VALUE, PinYinUtil.searchPinYin("重庆火锅", "xy").index);
		assertEquals(Integer.MAX_VALUE, PinYinUtil.searchPinYin(null, "cq").index);
	}

}
