/*
 * Runs the core under solr/ from the command line to show how each field analyzes the given names
 * and how spell(name) orders them. main indexes the names, prints tokens for every copy-field
 * target of name, then prints the sorted results. The tokens and spell helpers are package-visible
 * so SolrCoreTest can reuse them.
 */
package com.branetix.solrLib;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.embedded.EmbeddedSolrServer;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.apache.solr.core.SolrCore;
import org.apache.solr.schema.CopyField;

/**
 * 在 solr/ 上启动嵌入式 Solr：参数一是 spell 串，其余每个参数作为一个文档的 name。
 * 打印 name 复制到的每个字段的 token，再按 spell(name) 升序打印文档。
 */
public class SolrExample {

	public static void main(String[] args) throws Exception {
		App.main(args);// 注册 spell 函数
		EmbeddedSolrServer server = new EmbeddedSolrServer(Paths.get("solr"), "collection1");
		server.deleteByQuery("*:*");// 只留本次的文档
		for (int i = 1; i < args.length; i++) {
			SolrInputDocument doc = new SolrInputDocument();
			// Ids start at 1 because args[0] is the spell string.
			doc.addField("id", i);
			doc.addField("name", args[i]);
			server.add(doc);
		}
		server.commit();
		try (SolrCore core = server.getCoreContainer().getCore("collection1")) {
			// Only the fields that name is copied into are printed.
			for (CopyField cf : core.getLatestSchema().getCopyFieldsList("name")) {
				String field = cf.getDestination().getName();
				for (int i = 1; i < args.length; i++)
					System.out.println(field + " " + args[i] + ": " + tokens(core, field, args[i]));
			}
		}
		// args.length is one more than the number of documents, so every document is returned.
		for (SolrDocument doc : spell(server, args[0], args.length))
			System.out.println(doc.get("name") + " " + doc.get("spell(name)"));
		server.close();
		// Exits explicitly once the output is printed.
		System.exit(0);
	}

	static List<String> tokens(SolrCore core, String field, String text) throws IOException {
		List<String> list = new ArrayList<>();
		// The index analyzer gives the tokens as they are indexed, not as queries are analyzed.
		try (TokenStream ts = core.getLatestSchema().getFieldType(field).getIndexAnalyzer().tokenStream(field, text)) {
			CharTermAttribute term = ts.addAttribute(CharTermAttribute.class);
			// The TokenStream contract requires reset() before the first incrementToken() and
			// end() before close.
			ts.reset();
			while (ts.incrementToken())
				list.add(term.toString());
			ts.end();
		}
		return list;
	}

	static SolrDocumentList spell(SolrClient server, String spell, int rows) throws Exception {
		SolrQuery query = new SolrQuery("*:*");
		// Ascending, so earlier hits come first and misses, valued Integer.MAX_VALUE in
		// SolrCoreTest, come last.
		query.set("sort", "spell(name) asc");
		query.set("fl", "name,spell(name)");
		// The request parameter that holds the string the positions are computed for.
		query.set("spell", spell);
		query.setRows(rows);
		return server.query(query).getResults();
	}

}
