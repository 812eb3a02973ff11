/*
 * Prints a greeting, then registers a parser under the function name "spell". The parser reads one
 * value source argument and the request's spell parameter, and wraps both in a
 * SortSpellIndexFunction.
 */
package com.branetix.solrLib;

import org.apache.lucene.queries.function.ValueSource;
import org.apache.solr.search.FunctionQParser;
import org.apache.solr.search.SyntaxError;
import org.apache.solr.search.ValueSourceParser;

public class App 
{
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
        ValueSourceParser.addParser("spell", new ValueSourceParser() {
			@Override
			public ValueSource parse(FunctionQParser fp) throws SyntaxError {
				// The argument is parsed before the parameter is read. The parameter is null when
				// the request does not carry it, and it is passed on unchanged.
				ValueSource vs = fp.parseValueSource();
				// The spell request parameter is printed and handed to the function.
				String spell = fp.getReq().getParams().get("spell");
				System.out.println("query params:" + spell);
				return new SortSpellIndexFunction(vs, spell);
			}
        	
        });
    }
}
