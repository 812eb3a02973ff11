package org.apache.lucene.analysis.pinyin.lucene5;

import java.io.IOException;

import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.PositionIncrementAttribute;

import com.branetix.solrLib.PinYinUtil;

/**
 * Replaces each token with its n-grams of length minGram to maxGram, all with the token's offsets
 * and position. Tokens shorter than minGram, Chinese tokens unless nGramChinese and digit-only
 * tokens unless nGramNumber pass unchanged.
 */
public final class PinyinNGramTokenFilter extends TokenFilter {
  private final CharTermAttribute termAtt = addAttribute(CharTermAttribute.class);
  private final PositionIncrementAttribute posIncrAtt = addAttribute(PositionIncrementAttribute.class);
  private final int minGram;
  private final int maxGram;
  private final boolean nGramChinese;
  private final boolean nGramNumber;
  private String term;
  private int start;
  private int length;

  public PinyinNGramTokenFilter(TokenStream input, int minGram, int maxGram, boolean nGramChinese,
      boolean nGramNumber) {
    super(input);
    this.minGram = minGram;
    this.maxGram = maxGram;
    this.nGramChinese = nGramChinese;
    this.nGramNumber = nGramNumber;
  }

  @Override
  public boolean incrementToken() throws IOException {
    while (term == null || start + minGram > term.length()) {
      if (!input.incrementToken()) {
        return false;
      }
      term = termAtt.toString();
      if (term.length() < minGram || !nGramChinese && PinYinUtil.hasChinese(term)
          || !nGramNumber && term.matches("\\d+")) {
        term = null;
        return true;
      }
      start = 0;
      length = minGram;
    }
    // The first gram keeps the token's position increment, the others stand at the same position.
    if (start > 0 || length > minGram) {
      posIncrAtt.setPositionIncrement(0);
    }
    termAtt.setEmpty().append(term, start, start + length);
    if (length < maxGram && start + length < term.length()) {
      length++;
    } else {
      start++;
      length = minGram;
    }
    return true;
  }

  @Override
  public void reset() throws IOException {
    super.reset();
    term = null;
  }

}
