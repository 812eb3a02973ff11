/*
 * Factory that wraps each given stream in a PinYinFirstCharTokenFilter. The arguments go to
 * TokenFilterFactory, and none are read here.
 */
package com.branetix.solrLib;

import java.util.Map;

import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.util.TokenFilterFactory;

public class PinYinFirstCharTokenFilterFactory extends TokenFilterFactory {

	public PinYinFirstCharTokenFilterFactory(Map<String, String> args) {
		super(args);

	}

	@Override
	public TokenStream create(TokenStream input) {
		return new PinYinFirstCharTokenFilter(input);
	}

}
