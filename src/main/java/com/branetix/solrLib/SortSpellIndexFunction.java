package com.branetix.solrLib;

import org.apache.lucene.queries.function.FunctionValues;
import org.apache.lucene.queries.function.ValueSource;
import org.apache.lucene.queries.function.valuesource.SimpleFloatFunction;

/**
 * 注册为 "spell" 的函数，当前对每个文档都返回 0。
 */
public class SortSpellIndexFunction extends SimpleFloatFunction {


	public SortSpellIndexFunction(ValueSource source) {
		super(source);
	}

	@Override
	protected String name() {
		// This name is what the function's description shows, matching the key registered in App.
		return "spell";
	}

	@Override
	protected float func(int doc, FunctionValues vals) {
		vals.strVal(doc);
		return 0;
	}

}
