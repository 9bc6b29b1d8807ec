/*
 * Checks the CSS generators against one fixed dataset: system S with default theme T1, rules and
 * items under T1 and under skin K1, and column N1 whose index skin is K1. The generated files are
 * written under the project root and read back, and url values are made relative to the folder of
 * each file.
 */
package com.solririx.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solririx.themes.generator.CssGenerator;
import com.solririx.themes.generator.SkinGenerator;
import com.solririx.themes.generator.ThemesGenerator;
import com.solririx.utils.PathFetcher;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import tools.tool;

public class GeneratorTest
{
	@Before
	public void setUp() throws Exception
	{
		// Each table name begins a row made of the values that follow it; rule C under theme T0
		// and the item valued "null" are there to check what gets left out.
		TestData.reset("TB_WSM_THEMES","T0","S","0","TB_WSM_THEMES","T1","S","1",
				"TB_WSM_CSS","A","T1","Title","title",2,null,"page title","TB_WSM_CSS_ITEM","1","A","color","red",null,
				"TB_WSM_CSS_ITEM","2","A","margin","null",null,
				"TB_WSM_CSS","B","T1","Body","body",1,null,null,"TB_WSM_CSS_ITEM","3","B","background-image","img/bg.png",null,
				"TB_WSM_CSS","C","T0","Other","other",1,null,null,"TB_WSM_CSS_ITEM","4","C","color","blue",null,
				"TB_WSM_SKIN","K1","T1",1,"TB_WSM_CSS","D","K1","Menu","#menu",1,null,null,
				"TB_WSM_CSS_ITEM","5","D","font-size","12px",null,"TB_WSM_CSS_ITEM","6","D","background","a.v2/bg",null,
				"TB_WSM_COLUMN","N1","S",null,"K1",null,null);
	}
	/**
	 * Reads through FileUtil, so a missing file gives null.
	 */
	private static String read(String relativePath)
	{
		return tool.readFile(PathFetcher.getProjectAbsolutePath()+relativePath);
	}
	@Test
	public void systemCssIsTheDefaultThemeThenItsSkinsWrittenOnce() throws Exception
	{
		// Deleting the file first means the assertions see a freshly written one.
		new File(PathFetcher.getProjectAbsolutePath()+"/css/portal/website/S/style.css").delete();
		assertEquals("/css/portal/website/S/style.css",new ThemesGenerator().generateSystemCss("S"));
		// Expected: T1's body (showOrder 1), then title (2), then the skin's #menu, with T0's rule
		// C and the margin valued "null" absent; urls gain one ../ for each of the four folders
		// below the root.
		String css="\n.body{\n\tbackground-image:url(../../../../img/bg.png);\n}"
				+"\n/* page title */\n.title{\n\tcolor:red;\n}"
				+"\n#menu{\n\tfont-size:12px;\n\tbackground:url(../../../../a.v2/bg);\n}";
		assertEquals(css,read("/css/portal/website/S/style.css"));
		// With the data cleared, a second call still returns the path and leaves the file exactly
		// as written.
		TestData.reset();
		assertEquals("/css/portal/website/S/style.css",new ThemesGenerator().generateSystemCss("S"));
		assertEquals(css,read("/css/portal/website/S/style.css"));
		// A system id that trims to "null" gives null.
		assertNull(new ThemesGenerator().generateSystemCss(" null "));
	}
	@Test
	public void columnCssTakesTheSkinOfItsTypeOneLevelDeeper()
	{
		new File(PathFetcher.getProjectAbsolutePath()+"/css/portal/website/S/news/style.css").delete();
		// The code " news " is trimmed into the folder name, and the fourth argument picks which
		// skin property of N1 to use; urls go one level deeper, to five ../.
		assertEquals("/css/portal/website/S/news/style.css",new SkinGenerator().generateColumnCss("S","N1"," news ","indexColumnSkin"));
		assertEquals("\n#menu{\n\tfont-size:12px;\n\tbackground:url(../../../../../a.v2/bg);\n}",read("/css/portal/website/S/news/style.css"));
		// N1 has no columnSkin, so its skin CSS is empty.
		assertEquals("",new SkinGenerator().generateColumnSkin("N1","columnSkin"));
	}
	@Test
	public void cssBlockPutsTheColumnCodeInTheSelectorAndSkipsBlankValues()
	{
		CssGenerator generator=new CssGenerator();
		// Unformatted output puts each rule on one line, with no newlines or tabs.
		generator.setFormat(false);
		generator.setColumnCode("news");
		// The column code prefixes the class selector, and rule A's item valued "null" is skipped.
		assertEquals(".news_title{color:red;}",generator.generate("A"));
		// An unknown rule id gives an empty string, not null.
		assertEquals("",generator.generate("missing"));
	}
}
