/*
 * Analyzer that builds an IKTokenizer, in smart mode when useSmart is set, and feeds it into
 * PinyinTokenFilter. That output then runs through PinyinNGramTokenFilter, bounded by minGram and
 * maxGram. Constructors that omit a value take minGram 2, maxGram 20 and useSmart false.
 */
package org.apache.lucene.analysis.pinyin.lucene5;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.Tokenizer;
import org.wltea.analyzer.lucene.IKTokenizer;

public class PinyinAnalyzer extends Analyzer {
  private int minGram;
  private int maxGram;
  private boolean useSmart;

  public PinyinAnalyzer() {
    this.maxGram = Constant.DEFAULT_MAX_GRAM;
    this.minGram = Constant.DEFAULT_MIN_GRAM;
    this.useSmart = false;
  }

  public PinyinAnalyzer(boolean useSmart) {
    this.maxGram = Constant.DEFAULT_MAX_GRAM;
    this.minGram = Constant.DEFAULT_MIN_GRAM;
    this.useSmart = useSmart;
  }

  /**
   * Only the upper gram bound is overridden here. The lower bound stays at DEFAULT_MIN_GRAM, which
   * is 2.
   */
  public PinyinAnalyzer(int maxGram) {
    this.maxGram = maxGram;
    this.minGram = Constant.DEFAULT_MIN_GRAM;
    this.useSmart = false;
  }

  public PinyinAnalyzer(int maxGram, boolean useSmart) {
    this.maxGram = maxGram;
    this.minGram = Constant.DEFAULT_MIN_GRAM;
    this.useSmart = useSmart;
  }

  public PinyinAnalyzer(int minGram, int maxGram, boolean useSmart) {
    this.minGram = minGram;
    this.maxGram = maxGram;
    this.useSmart = useSmart;
  }

  @Override
  protected TokenStreamComponents createComponents(String fieldName) {
    // createComponents runs once per field name. The tokenizer is returned as the source of the
    // components so the Analyzer can give it its reader.
    Tokenizer tokenizer = new IKTokenizer(useSmart);
    // Passes DEFAULT_MIN_TERM_LRNGTH, which is 2, as the minimum term length.
    TokenStream tokenStream = new PinyinTokenFilter(tokenizer, false, Constant.DEFAULT_MIN_TERM_LRNGTH);
    tokenStream = new PinyinNGramTokenFilter(tokenStream, minGram, maxGram, false, true);
    return new TokenStreamComponents(tokenizer, tokenStream);
  }

}
