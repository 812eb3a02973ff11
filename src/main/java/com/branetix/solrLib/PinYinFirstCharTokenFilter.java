/*
 * Token filter that replaces each input token with the strings PinYinUtil.makeStringByStringSet
 * returns for it. It emits one string per call, in the set's iteration order. pinyinArr and it
 * carry the pending strings between calls.
 */
package com.branetix.solrLib;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;

public class PinYinFirstCharTokenFilter extends TokenFilter {
	private Set<String> pinyinArr = null;
	private Iterator<String> it = null;

	private final CharTermAttribute ctAttr = addAttribute(CharTermAttribute.class);// 输入加工流  转为拼音

	protected PinYinFirstCharTokenFilter(TokenStream input) {
		super(input);
	}

	@Override
	public boolean incrementToken() throws IOException {
		// A new input token is read only when no set is pending. The end of the input ends this
		// stream.
		do {
			if (pinyinArr == null) {
				if (!input.incrementToken()) return false;
				String str = ctAttr.toString();
				pinyinArr = PinYinUtil.makeStringByStringSet(str);
				it = pinyinArr.iterator();
			}
		} while (it == null || !it.hasNext());
		ctAttr.setEmpty().append(it.next());// 不可 append then setLength
		// Clearing both fields here makes the next call read a fresh input token instead of
		// reusing an exhausted iterator.
		if (!it.hasNext()) {// 最后一个token
			pinyinArr = null;
			it = null;
		}
		return true;
	}

}
