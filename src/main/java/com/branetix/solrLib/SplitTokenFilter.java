/*
 * Token filter that takes a token from the input, builds the list of all its substrings with their
 * start and length, and emits one substring per call. For each substring it sets the term text and
 * an offset pair inside that token. words and it hold the pending list between calls. reset clears
 * them so a reused filter reads the input again.
 */
package com.branetix.solrLib;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.OffsetAttribute;

/**
 * 把输入的第一个 token 拆成它的所有子串依次输出，每次填入的 Attribute 需要及时生效
 *
 */
public class SplitTokenFilter extends TokenFilter {
	private final CharTermAttribute termAtt = addAttribute(CharTermAttribute.class);
	private final OffsetAttribute offsetAtt = addAttribute(OffsetAttribute.class);

	public class WordItem {
		String word;
		int start;
		int length;

		public WordItem(String word, int start, int length) {
			this.word = word;
			this.start = start;
			this.length = length;
		}
	}

	/**
	 * 对每个词进行操作，List<WordItem> words 存储当前Term 的处理结果，其it成员存储处理进度
	 */
	private List<WordItem> words;
	private Iterator<WordItem> it;

	protected SplitTokenFilter(TokenStream input) {
		super(input);
	}

	/**
	 * Without clearing these fields, a reused instance would continue emitting substrings from the
	 * token of its previous run.
	 */
	@Override
	public void reset() throws IOException {
		super.reset();
		this.words = null;
		this.it = null;
	}

	/**
	 * 当前的Term的操作的分批输出，子串全部输出后结束整个流。
	 */
	@Override
	public boolean incrementToken() throws IOException {
		// words being null means no token is in progress, so the next input token is read.
		if (this.words == null) {
			if (!input.incrementToken()) {// 当入口 token 序列无剩余返回
				return false;
			}
			String str = termAtt.toString();// 当前demo只会有一个入参
			this.words = new ArrayList<>();
			// ABC -> A AB ABC B BC C
			for (int i = 0; i < str.length(); i++) {
				for (int j = i + 1; j <= str.length(); j++) {
					words.add(new WordItem(str.substring(i, j), i, j - i));
				}
			}
			it = words.iterator();
		}

		if (this.it != null
				&& this.it.hasNext()) {// 已转换过的,将输出一个token 的 str 放 Attribute 返回
			WordItem wi = this.it.next();
			this.termAtt.setEmpty().append(wi.word);
			this.termAtt.setLength(wi.length);
			// Offsets count from the token's first character, not from the source text. For
			// example, "BC" in "ABC" gets 1 to 3.
			this.offsetAtt.setOffset(wi.start, wi.start + wi.length);// 在当前 token 内的位置
			return true;
		} else {// 当前 token 转换已经结束
			// Returning false here ends the stream once the first token's substrings are
			// exhausted, even when the input still holds more tokens.
			this.words = null;// 内存回收
			this.it = null;
		}
		return false;
	}

}
