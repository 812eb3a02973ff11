/*
 * Factory that wraps each given stream in a SplitTokenFilter. The arguments go to
 * TokenFilterFactory, and none are read here.
 */
package com.branetix.solrLib;

import java.util.Map;

import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.util.TokenFilterFactory;

public class SplitTokenFilterFactory extends TokenFilterFactory {

	public SplitTokenFilterFactory(Map<String, String> args) {
		super(args);

	}

	@Override
	public TokenStream create(TokenStream input) {
		return new SplitTokenFilter(input);
	}

}
