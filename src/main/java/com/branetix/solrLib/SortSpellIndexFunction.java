/*
 * For each document, takes the wrapped source's string value and compares it with the spell string
 * that is fixed for the whole query. It returns the index field of PinYinUtil.searchPinYin as a
 * float.
 */
package com.branetix.solrLib;

import java.util.Objects;

import org.apache.lucene.queries.function.FunctionValues;
import org.apache.lucene.queries.function.ValueSource;
import org.apache.lucene.queries.function.valuesource.SimpleFloatFunction;

/**
 * 注册为 "spell" 的函数，返回参数 spell 在文档该字段值中拼音命中的位置，未命中时为 Integer.MAX_VALUE。
 */
public class SortSpellIndexFunction extends SimpleFloatFunction {
	private final String spell;

	public SortSpellIndexFunction(ValueSource source, String spell) {
		super(source);
		this.spell = spell;
	}

	@Override
	protected String name() {
		return "spell";
	}

	@Override
	protected float func(int doc, FunctionValues vals) {
		return PinYinUtil.searchPinYin(vals.strVal(doc), spell).index;
	}

	/**
	 * spell is part of equality and of the hash, so two functions over the same source but
	 * different spell values are distinct. The cast runs only after super.equals has returned
	 * true.
	 */
	@Override
	public boolean equals(Object o) {
		return super.equals(o) && Objects.equals(spell, ((SortSpellIndexFunction) o).spell);
	}

	@Override
	public int hashCode() {
		return super.hashCode() + Objects.hashCode(spell);
	}

}
