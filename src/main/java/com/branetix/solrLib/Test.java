/*
 * Prints the result of trimming a sample string and removing characters outside the given class.
 * It also prints whether one character falls outside that class.
 */
package com.branetix.solrLib;

public class Test {

	public static void main(String[] args) {
		System.out.println("\u5f20\u6770\u300a\u5a11\u5a46\u4e16\u754c\u300basdf".substring(0, 10).replaceAll("[^\u4e00-\u9fa5a-zA-Z0-9]", ""));
		System.out.println(("" + "\u5a11\u5a46\u4e16\u754c\u300b".charAt(0)).matches("[^\u4e00-\u9fa5a-zA-Z0-9]"));

	}

}
