/*
 * Token filter that removes every character except ASCII letters and digits from each token it
 * passes through. It rewrites the term in place, so later filters in the chain see the stripped
 * text. A token that ends up empty is still emitted as an empty term.
 */
package com.branetix.solrLib;

import java.io.IOException;

import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LetterFilter extends TokenFilter {
	private CharTermAttribute cta = null;// CharTermAttribute 是一个char序列的属性，
											// 用于储存经过 tokenizer 分析处理后得到的字符串|
											// 可将其视为一个收集器，收集当前 token Term 的字符串,并有追加接口。
											// 实现体为 CharTermAttributeImpl，用于实际的 内容消化、保存和计算。
	private final Logger log = LoggerFactory.getLogger(LetterFilter.class);

	public LetterFilter(TokenStream input) {
		super(input);
		cta = this.addAttribute(CharTermAttribute.class);
	}

	@Override
	public boolean incrementToken() throws IOException {
		if (input.incrementToken()) {
			// 源代码参见 org.apache.lucene.analysis.util.CharTokenizer,其isTokenChar方法可作为替代思路
			String str = cta.toString();
			log.debug("LetterFilter:"+str);// 输出到 solr logs
			// The regex needs at least one character, so an empty token skips this shortcut and
			// leaves the loop below with nothing to remove.
			if (str.matches("[a-zA-Z\\d]+"))// 不需要处理的不浪费性能修改。
				return true;
			StringBuilder sb = new StringBuilder(str);
			// Example: "a-b1" loses '-' at index 1, and 'b' then shifts into index 1 and is
			// checked next, giving "ab1".
			for (int i = 0; i < sb.length();) {
				char ch = sb.charAt(i);
				if (!((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z'))) {
					sb.deleteCharAt(i);
					continue;// 删除后下一个字符移到当前位置，此处不 i++
				}
				i++;
			}
			// 结合 filter 链设计模式将目标字符进行再处理后再更新 Attribute
			cta.setEmpty().append(sb.toString());
			cta.setLength(sb.length());
			return true;
		}
		return false;
	}

}
