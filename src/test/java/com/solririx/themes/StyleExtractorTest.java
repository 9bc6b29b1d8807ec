/*
 * Tests StyleExtractor in two ways, each on a fresh extractor. In the first test, inline style
 * attributes become generated classes, style blocks are stripped, and class attributes are read.
 * The second test parses a bare CSS text. Both check the class names in order and each class's
 * declarations.
 */
package com.solririx.themes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.solririx.themes.extractor.StyleExtractor;

import java.util.Arrays;

import org.junit.Test;

public class StyleExtractorTest
{
	@Test
	public void pageStylesBecomeNamedClassesAndStyleBlocksAreTakenOut()
	{
		StyleExtractor extractor=new StyleExtractor();
		// The style attribute name matches in any case. Identical declarations share one generated
		// name, built from a running number and the page path with slashes and the dot turned into
		// underscores.
		String page=extractor.extractStyle("<div style=\"Color:red\">a</div><p STYLE=\"color:red\">b</p><i style=\"top:0\">c</i>","/jsp/a/footer.jsp");
		assertEquals("<div  styleClass=\"clxx_1_jsp_a_footer\">a</div><p  styleClass=\"clxx_1_jsp_a_footer\">b</p><i  styleClass=\"clxx_2_jsp_a_footer\">c</i>",page);
		// Both style blocks are removed whatever their attributes, and runs of spaces inside a
		// class value collapse to one.
		page=extractor.extractCss("<style>.title{color:blue;top:1px} #clxx_2_jsp_a_footer{top:9px}</style><b class=\"\">x</b><style type=\"text/css\">.foot{top:2px}</style><b class=\"title  Note\">y</b>");
		assertEquals("<b class=\"\">x</b><b class=\"title Note\">y</b>",page);
		extractor.extractClass(page);
		// Class names are recorded once each, in first-seen order, and lowercased. The id rule for
		// clxx_2 adds no entry, so its declarations stay top:0.
		assertEquals(Arrays.asList("clxx_1_jsp_a_footer","clxx_2_jsp_a_footer","title","foot","note"),extractor.getClassNameList());
		assertArrayEquals(new String[]{"top:2px"},extractor.getStyleArrayMap().get("foot"));
		assertArrayEquals(new String[]{"color:red"},extractor.getStyleArrayMap().get("clxx_1_jsp_a_footer"));
		assertArrayEquals(new String[]{"top:0"},extractor.getStyleArrayMap().get("clxx_2_jsp_a_footer"));
		assertArrayEquals(new String[]{"color:blue","top:1px"},extractor.getStyleArrayMap().get("title"));
		// A class that is only used in markup, with no rule, maps to an empty array.
		assertArrayEquals(new String[]{},extractor.getStyleArrayMap().get("note"));
	}
	@Test
	public void cssFileRulesAreReadByName()
	{
		StyleExtractor extractor=new StyleExtractor();
		// Selectors are lowercased and the first rule for a name wins. An id selector is kept
		// under its bare name, and newlines inside a rule are tolerated.
		extractor.extractCssFile(".Menu{color:red;top:1px} #bar{x:y}.menu{color:blue}\n.extra {\n top:3px;\n}");
		assertEquals(Arrays.asList("menu","bar","extra"),extractor.getClassNameList());
		assertArrayEquals(new String[]{"color:red","top:1px"},extractor.getStyleArrayMap().get("menu"));
	}
}
