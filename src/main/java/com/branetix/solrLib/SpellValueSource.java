/*
 * Value source that gives each document an int. It loads the stored document from the segment's
 * reader, reads the stored field name, and looks up str in it with PinYinUtil.searchPinYin. The
 * value is computed on every intVal call, and no per-segment state is prepared in getValues.
 */
package com.branetix.solrLib;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import org.apache.lucene.index.LeafReaderContext;
import org.apache.lucene.queries.function.FunctionValues;
import org.apache.lucene.queries.function.ValueSource;
import org.apache.lucene.queries.function.docvalues.IntDocValues;

/**
 * 以文档 name 字段中拼音命中的位置作为值，读取失败时为 Integer.MAX_VALUE。
 */
public class SpellValueSource extends ValueSource {
	private final String str;

	public SpellValueSource(String str) {
		this.str = str;
	}

	@Override
	public String description() {
		return "spell";
	}

	@Override
	public FunctionValues getValues(@SuppressWarnings("rawtypes") Map context, LeafReaderContext lrContext) throws IOException {
		return new IntDocValues(null) {
			@Override
			public int intVal(int doc) {
				int index = Integer.MAX_VALUE;
				try {
					// doc is relative to the segment, which matches the leaf reader it is loaded
					// from. A document without a stored name passes null to searchPinYin.
					String name = lrContext.reader().document(doc).get("name");
					index = PinYinUtil.searchPinYin(name, str).index;
				} catch (IOException e) {
					e.printStackTrace();
				}
				return index;
			}
		};
	}

	/**
	 * Equality and the hash depend only on str, so two instances with the same search string
	 * compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof SpellValueSource && Objects.equals(str, ((SpellValueSource) o).str);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(str);
	}

}
