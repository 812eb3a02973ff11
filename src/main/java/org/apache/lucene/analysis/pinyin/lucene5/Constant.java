package org.apache.lucene.analysis.pinyin.lucene5;

public class Constant {

  /**
   * PinyinAnalyzer passes this as the minimum term length, and the gram defaults where none are
   * given.
   */
  public static final int DEFAULT_MIN_TERM_LRNGTH = 2;
  public static final int DEFAULT_MIN_GRAM = 2;
  public static final int DEFAULT_MAX_GRAM = 20;
  public static final boolean DEFAULT_NGRAM_CHINESE = false;
  public static final boolean DEFAULT_NGRAM_NUMBER = false;
  public static final boolean DEFAULT_FIRST_CHAR = false;
  public static final boolean DEFAULT_OUT_CHINESE = true;
  public static final boolean DEFAULT_IK_USE_SMART = false;

}
