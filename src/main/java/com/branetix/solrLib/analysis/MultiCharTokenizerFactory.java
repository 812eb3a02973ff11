/*
 * Reads the delimits argument once, at construction, and hands it to every tokenizer it creates.
 */
package com.branetix.solrLib.analysis;

import java.util.Map;

import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.util.TokenizerFactory;
import org.apache.lucene.util.AttributeFactory;

public class MultiCharTokenizerFactory extends TokenizerFactory {
	
	private final String delimits;

	public MultiCharTokenizerFactory(Map<String, String> args) {
		super(args);
		// When the argument is absent this is null, and the created tokenizers then split nothing.
		this.delimits = args.get("delimits");
	}

	@Override
	public Tokenizer create(AttributeFactory factory) {
		MultiCharTokenizer mct = new MultiCharTokenizer();
		mct.setDelimits(this.delimits);
		return mct;
	}

}
