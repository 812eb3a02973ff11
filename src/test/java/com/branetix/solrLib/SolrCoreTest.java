/*
 * Runs the analyzers and the spell function against the core under solr/ inside an embedded
 * server. The server and core are static, opened once in start() and released in stop(), and
 * shared by every test. start() indexes three names whose Chinese words come in different orders,
 * so one query hits them at different positions. Token checks go through SolrExample.tokens, sort
 * checks through SolrExample.spell, and SpellValueSource is also read directly per index segment.
 */
package com.branetix.solrLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.lucene.index.LeafReaderContext;
import org.apache.lucene.queries.function.FunctionValues;
import org.apache.solr.client.solrj.embedded.EmbeddedSolrServer;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.apache.solr.core.SolrCore;
import org.apache.solr.schema.StrFieldSource;
import org.apache.solr.search.SolrIndexSearcher;
import org.apache.solr.util.RefCounted;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 通过 solr/ 下的 core 运行各个部件，数据放在临时目录。
 */
public class SolrCoreTest {
	@ClassRule
	public static TemporaryFolder data = new TemporaryFolder();
	private static EmbeddedSolrServer server;
	private static SolrCore core;

	@BeforeClass
	public static void start() throws Exception {
		// Same start-up step as SolrExample.main, done before any core is loaded.
		App.main(new String[0]);
		// Set before the server is built, because the core is opened while it is constructed.
		System.setProperty("solr.data.dir", data.getRoot().getPath());
		server = new EmbeddedSolrServer(Paths.get("solr"), "collection1");
		for (String name : new String[] { "火锅重庆", "重庆火锅", "北京烤鸭" }) {
			SolrInputDocument doc = new SolrInputDocument();
			// The name doubles as the id, so the three documents stay distinct.
			doc.addField("id", name);
			doc.addField("name", name);
			server.add(doc);
		}
		// Without the commit the searcher taken below would see no documents.
		server.commit();
		// getCore adds a reference that stop() must release with close().
		core = server.getCoreContainer().getCore("collection1");
	}

	@AfterClass
	public static void stop() throws IOException {
		core.close();
		server.close();
	}

	private static List<String> tokens(String field, String text) throws IOException {
		return SolrExample.tokens(core, field, text);
	}

	@Test
	public void fieldTypes() throws IOException {
		// Punctuation is dropped inside a token and whitespace splits tokens; a token of only
		// punctuation remains as an empty string.
		assertEquals(Arrays.asList("ab1", "c", ""), tokens("letter", "a-b_1 c! ??"));
		assertEquals(new HashSet<>(Arrays.asList("zq", "cq")), new HashSet<>(tokens("firstchar", "重庆")));
		// Every substring, grouped by start position and then by growing length.
		assertEquals(Arrays.asList("A", "AB", "ABC", "B", "BC", "C"), tokens("split", "ABC"));
		// Comma and pipe split, the space does not.
		assertEquals(Arrays.asList("火锅", "重庆 北京", "x"), tokens("multichar", "火锅,重庆 北京|x"));
	}

	@Test
	public void pinyinAnalyzer() throws IOException {
		List<String> tokens = tokens("pinyin", "重庆火锅");
		// Both readings of 重 appear as full pinyin, along with the single syllable "chong".
		assertTrue(tokens.containsAll(Arrays.asList("重庆", "火锅", "chongqing", "zhongqing", "huoguo", "chong")));
		// No token spans the two words.
		assertFalse(tokens.contains("重庆火"));
	}

	@Test
	public void spellSortsByHitPosition() throws Exception {
		// Ten rows exceed the three documents, so the miss is returned too.
		SolrDocumentList docs = SolrExample.spell(server, "cq", 10);
		assertEquals(Arrays.asList("重庆火锅", "火锅重庆", "北京烤鸭"),
				Arrays.asList(docs.get(0).get("name"), docs.get(1).get("name"), docs.get(2).get("name")));
		// The value is the hit index as a float: cq starts at 0 in 重庆火锅 and at 2 in 火锅重庆, and a
		// miss takes Integer.MAX_VALUE and sorts last.
		assertEquals(Arrays.asList(0f, 2f, (float) Integer.MAX_VALUE), Arrays.asList(docs.get(0).get("spell(name)"),
				docs.get(1).get("spell(name)"), docs.get(2).get("spell(name)")));
		StrFieldSource name = new StrFieldSource("name");
		// Functions built with different spell strings must not compare equal.
		assertFalse(new SortSpellIndexFunction(name, "cq").equals(new SortSpellIndexFunction(name, "hg")));
	}

	@Test
	public void spellValueSource() throws IOException {
		Map<Object, Integer> positions = new HashMap<>();
		// The searcher is reference counted, so it is released in the finally block even when an
		// assertion fails.
		RefCounted<SolrIndexSearcher> searcher = core.getSearcher();
		try {
			for (LeafReaderContext leaf : searcher.get().getTopReaderContext().leaves()) {
				// Values are per segment and the doc ids are local to it, so results are keyed by
				// name instead.
				FunctionValues values = new SpellValueSource("hg").getValues(new HashMap<>(), leaf);
				for (int doc = 0; doc < leaf.reader().maxDoc(); doc++)
					positions.put(leaf.reader().document(doc).get("name"), values.intVal(doc));
			}
		} finally {
			searcher.decref();
		}
		Map<Object, Integer> expected = new HashMap<>();
		expected.put("火锅重庆", 0);
		expected.put("重庆火锅", 2);
		expected.put("北京烤鸭", Integer.MAX_VALUE);
		assertEquals(expected, positions);
		assertFalse(new SpellValueSource("hg").equals(new SpellValueSource("cq")));
	}

}
