/*
 * Tokenizer whose incrementToken returns false at once, so it never yields a token.
 */
package com.branetix.solrLib.analysis;

import java.io.IOException;

import org.apache.lucene.analysis.Tokenizer;

public class SpellTokenizer extends Tokenizer {

	@Override
	public boolean incrementToken() throws IOException {
		return false;
	}

}
