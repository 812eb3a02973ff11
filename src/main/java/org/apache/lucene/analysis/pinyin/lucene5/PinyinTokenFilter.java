package org.apache.lucene.analysis.pinyin.lucene5;

import java.io.IOException;
import java.util.Iterator;

import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.PositionIncrementAttribute;

import com.branetix.solrLib.PinYinUtil;

/**
 * Keeps each token and, when it holds Chinese characters and has at least minTermLength chars,
 * follows it at the same position with its pinyin, one token for each combination of a
 * polyphone's readings; with firstChar only the first letters of the readings.
 */
public final class PinyinTokenFilter extends TokenFilter {
  private final CharTermAttribute termAtt = addAttribute(CharTermAttribute.class);
  private final PositionIncrementAttribute posIncrAtt = addAttribute(PositionIncrementAttribute.class);
  private final boolean firstChar;
  private final int minTermLength;
  private Iterator<String> pinyins;

  public PinyinTokenFilter(TokenStream input, boolean firstChar, int minTermLength) {
    super(input);
    this.firstChar = firstChar;
    this.minTermLength = minTermLength;
  }

  @Override
  public boolean incrementToken() throws IOException {
    if (pinyins != null && pinyins.hasNext()) {
      termAtt.setEmpty().append(pinyins.next());
      posIncrAtt.setPositionIncrement(0);
      return true;
    }
    if (!input.incrementToken()) {
      return false;
    }
    String term = termAtt.toString();
    pinyins = term.length() >= minTermLength && PinYinUtil.hasChinese(term)
        ? PinYinUtil.makePinyinSet(term, firstChar).iterator() : null;
    // Constant.DEFAULT_OUT_CHINESE: the token itself comes first.
    return true;
  }

  @Override
  public void reset() throws IOException {
    super.reset();
    pinyins = null;
  }

}
