/*
 * Tokenizer that splits the input at any character found in delimits. When delimits is null, every
 * character belongs to a token.
 */
package com.branetix.solrLib.analysis;

import org.apache.lucene.analysis.util.CharTokenizer;

public class MultiCharTokenizer extends CharTokenizer {
	
	private String delimits = null;
	
	@Override
	protected boolean isTokenChar(int c) {
		if(this.delimits != null){
			// indexOf takes the code point directly, so supplementary characters in delimits are
			// matched too.
			if(this.delimits.indexOf(c) > -1){
				return false;
			}
		}
		return true;
	}
	
	public void setDelimits(String delimits){
		this.delimits = delimits;
	}

}
