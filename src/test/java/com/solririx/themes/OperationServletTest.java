/*
 * Starts the web application from src/main/webapp in an embedded Jetty server on a free local
 * port, then calls the operation servlet over HTTP and checks both the JSON answer and the
 * database rows each operation leaves. All tests share the one server, which starts before the
 * class and stops after it, and most tests reset the tables through TestData before calling.
 */
package com.solririx.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solririx.utils.PathFetcher;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tools.tool;

/**
 * Each operation through the servlet that web.xml maps, over HTTP.
 */
public class OperationServletTest
{
	private static Server server;
	/**
	 * Status of the most recent call; it is shared, so each check reads it right after its call.
	 */
	private static int status;
	
	@BeforeClass
	public static void start() throws Exception
	{
		// Port 0 lets the system choose a free port, which call reads back from the connector.
		server=new Server(new InetSocketAddress("127.0.0.1",0));
		WebAppContext context=new WebAppContext("src/main/webapp","/");
		// Parent-first class loading makes the web application use the classes on the test
		// classpath.
		context.setParentLoaderPriority(true);
		server.setHandler(context);
		server.start();
	}
	@AfterClass
	public static void stop() throws Exception
	{
		server.stop();
	}
	private static String call(String query) throws Exception
	{
		int port=((ServerConnector)server.getConnectors()[0]).getLocalPort();
		HttpURLConnection connection=(HttpURLConnection)new URL("http://127.0.0.1:"+port+"/operation?"+query).openConnection();
		status=connection.getResponseCode();
		// For status 400 and above, getInputStream throws, so the body is read from the error
		// stream instead.
		try(InputStream in=status<400?connection.getInputStream():connection.getErrorStream())
		{
			return new String(in.readAllBytes(),StandardCharsets.UTF_8);
		}
	}
	private static JsonObject request(String query) throws Exception
	{
		String answer=call(query);
		// Every operation called through this helper must answer 200; it returns the attributes
		// the run set on the request.
		assertEquals(200,status);
		return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("request");
	}
	@Test
	public void unknownOperationIsNotFound() throws Exception
	{
		// The body is the servlet's plain-text line, ending with the newline that println writes.
		assertEquals("unknown operation: nope\n",call("operation=nope"));
		assertEquals(404,status);
	}
	@Test
	public void copyCssCopiesTheRuleAndItsItemsUnderNewKeys() throws Exception
	{
		TestData.reset("TB_WSM_CSS","74","T1","Title","title",2,null,"d","TB_WSM_CSS_ITEM","I1","74","color","red","v",
				"TB_WSM_CSS_ITEM","I2","74","margin","0",null);
		// Copying rule 74 creates a rule named Title-copy under a new key.
		request("operation=copyCss&checkCssId=74");
		String copyId=TestData.rows("select cssId from TB_WSM_CSS where cssName='Title-copy'").get(0);
		// The copy keeps the owner, code, order, content and description; only the id and name
		// differ.
		assertEquals(Arrays.asList(copyId+"|T1|Title-copy|title|2|null|d"),TestData.rows("select * from TB_WSM_CSS where cssId=?",copyId));
		// Both items are copied under new ids and keep their code, value and variable.
		assertEquals(Arrays.asList("color|red|v","margin|0|null"),TestData.rows("select itemCode,itemValue,itemVar from TB_WSM_CSS_ITEM where cssId=? and itemId not in ('I1','I2') order by itemCode",copyId));
		// An unknown rule id still answers 200 but adds no rule, so there are still two.
		request("operation=copyCss&checkCssId=zz");
		assertEquals(2,TestData.rows("select * from TB_WSM_CSS").size());
	}
	@Test
	public void saveCssItemsKeepsOnlyItemsWithValues() throws Exception
	{
		TestData.reset("TB_WSM_CSS_ITEM","I1","74","color","red",null,"TB_WSM_CSS_ITEM","I2","74","margin","0",null);
		// Repeated itemId, itemCode, itemValue and itemVar parameters form parallel arrays; I1
		// takes blue and c, while I2's value " null " counts as empty, so I2 is removed.
		request("operation=saveCssItems&cssId=74&itemId=I1&itemCode=color&itemValue=blue&itemVar=c&itemId=I2&itemCode=margin&itemValue=+null+&itemVar=");
		assertEquals(Arrays.asList("I1|74|color|blue|c"),TestData.rows("select * from TB_WSM_CSS_ITEM"));
		// Here there are two ids and codes but three values, and the table must come out
		// unchanged.
		JsonObject request=request("operation=saveCssItems&cssId=74&itemId=I1&itemCode=color&itemId=I2&itemCode=top&itemValue=a&itemValue=b&itemValue=c&itemVar=&itemVar=&itemVar=");
		// No batchItem attribute may be left in the request after the run.
		assertFalse(request.has("batchItemId")||request.has("batchItemCode")||request.has("batchItemValue")||request.has("batchItemVar"));
		assertEquals(Arrays.asList("I1|74|color|blue|c"),TestData.rows("select * from TB_WSM_CSS_ITEM"));
		// With no item parameters at all, nothing is deleted.
		request("operation=saveCssItems&cssId=74");
		assertEquals(Arrays.asList("I1|74|color|blue|c"),TestData.rows("select * from TB_WSM_CSS_ITEM"));
	}
	@Test
	public void defineParamsValueGivesOneRowPerDefineType() throws Exception
	{
		TestData.reset("TB_WSM_DEFINE_TYPE","D1","T1","blue","Blue",null,null,"1",1,"1","TB_WSM_DEFINE_TYPE","D2","T1","red","Red",null,null,"1",2,"0",
				"TB_WSM_THEMES_PARAMS","P1","T1","main","Main",null,"color",1,"1","TB_WSM_PARAMS_VALUE","V1","P1","D1","#00f","x","1");
		// Gives one row per define type of the parameter's theme: D1 joins its stored value V1
		// with the type name, and D2 has none.
		JsonObject request=request("operation=defineParamsValue&paramsId=P1");
		JsonObject first=request.getAsJsonArray("defineParamsValueList").get(0).getAsJsonObject();
		JsonObject second=request.getAsJsonArray("defineParamsValueList").get(1).getAsJsonObject();
		assertEquals("V1|#00f|x|Blue",first.get("valueId").getAsString()+"|"+first.get("valueContent").getAsString()+"|"+first.get("valueDesc").getAsString()+"|"+first.get("tdtName").getAsString());
		assertEquals("D2|P1|",second.get("tdtId").getAsString()+"|"+second.get("paramsId").getAsString()+"|"+second.get("valueContent").getAsString());
		// A type with no stored value gets a fresh 64-letter id and empty content.
		assertTrue(second.get("valueId").getAsString().matches("[A-P]{64}"));
		// Without paramsId, the list is never set.
		assertFalse(request("operation=defineParamsValue").has("defineParamsValueList"));
	}
	@Test
	public void defineTypeParamsValueGivesOneRowPerParameter() throws Exception
	{
		TestData.reset("TB_WSM_DEFINE_TYPE","D2","T1","red","Red",null,null,"1",2,"0","TB_WSM_THEMES_PARAMS","P1","T1","main","Main",null,"color",1,"1",
				"TB_WSM_THEMES_PARAMS","P2","T1","font","Font",null,"text",2,"1","TB_WSM_PARAMS_VALUE","V2","P2","D2","arial",null,"1");
		// Gives one row per parameter of D2's theme: P1 has no value and empty content, and P2
		// carries its stored value V2.
		JsonObject request=request("operation=defineTypeParamsValue&tdtId=D2");
		JsonObject first=request.getAsJsonArray("defineParamsValueList").get(0).getAsJsonObject();
		JsonObject second=request.getAsJsonArray("defineParamsValueList").get(1).getAsJsonObject();
		assertEquals("P1|main|D2|",first.get("paramsId").getAsString()+"|"+first.get("paramsCode").getAsString()+"|"+first.get("tdtId").getAsString()+"|"+first.get("valueContent").getAsString());
		assertEquals("V2|arial",second.get("valueId").getAsString()+"|"+second.get("valueContent").getAsString());
		// An unknown type sets no list.
		assertFalse(request("operation=defineTypeParamsValue&tdtId=D9").has("defineParamsValueList"));
	}
	@Test
	public void reloadSystemThemesKeepsTheUsersTypeInTheSession() throws Exception
	{
		TestData.reset("TB_WSM_DEFINE_TYPE","D1","T1","blue","Blue",null,null,"1",1,"1","TB_WSM_DEFINE_TYPE","D2","T1","red","Red",null,null,"1",2,"0",
				"TB_WSM_USER_THEMES","u1","S","D2");
		// The session part holds u1's stored choice, D2, as __selectedType, and the request part
		// asks for the parent page to reload.
		JsonObject answer=JsonParser.parseString(call("operation=reloadSystemThemes&__systemId=S&userId=u1&themesId=T1")).getAsJsonObject();
		assertEquals("D2",answer.getAsJsonObject("session").getAsJsonObject("__selectedType").get("tdtId").getAsString());
		assertEquals("true",answer.getAsJsonObject("request").get("__reload_parent_page").getAsString());
		// This call sends no session cookie, and without themesId no __selectedType is set.
		answer=JsonParser.parseString(call("operation=reloadSystemThemes&__systemId=S&userId=u1")).getAsJsonObject();
		assertNull(answer.getAsJsonObject("session").get("__selectedType"));
	}
	@Test
	public void importSkinCssAddsMissingRulesAndItemsAndChangesValues() throws Exception
	{
		TestData.reset("TB_WSM_CSS","M","K1","Menu","menu",1,null,null,"TB_WSM_CSS_ITEM","I1","M","color","red",null,
				"TB_WSM_CSS_ITEM","I2","M","left","0",null);
		String base=PathFetcher.getProjectAbsolutePath();
		tool.FileUtil.newFolder(base+"/site");
		tool.FileUtil.newFile(base+"/site/page.html","<style>.menu{color:blue;top:1px;left:0}</style><div style=\"margin:0\">x</div>");
		// Importing the HTML moves its <style> block and inline style into skin K1's rules and
		// rewrites the page: the style element is removed and the div gets a class named from the
		// file path.
		request("operation=importSkinCss&skinId=K1&reativePath=site/page.html");
		assertEquals("<div styleClass=\"clxx_1site_page\">x</div>",tool.readFile(base+"/site/page.html"));
		// The inline style becomes a new rule that uses the generated name as both name and code,
		// and the existing rule menu is matched by its code.
		assertEquals(Arrays.asList("K1|clxx_1site_page|clxx_1site_page","K1|Menu|menu"),TestData.rows("select ownerId,cssName,cssCode from TB_WSM_CSS order by cssCode"));
		// In menu, color becomes blue, top is added and left stays; the inline margin becomes an
		// item of the new rule.
		assertEquals(Arrays.asList("clxx_1site_page|margin|0","menu|color|blue","menu|left|0","menu|top|1px"),
				TestData.rows("select c.cssCode,i.itemCode,i.itemValue from TB_WSM_CSS_ITEM i join TB_WSM_CSS c on c.cssId=i.cssId order by 1,2"));
		tool.FileUtil.newFile(base+"/site/file.css",".menu {\n color: blue;\n background: url(http://h/a.png);\n}");
		request("operation=importSkinCss&skinId=K1&reativePath=site/file.css");
		// Spaces around names and values are trimmed, and the url value is kept whole, including
		// the colon after http.
		assertEquals(Arrays.asList("background|url(http://h/a.png)","color|blue","left|0","top|1px"),TestData.rows("select itemCode,itemValue from TB_WSM_CSS_ITEM where cssId='M' order by 1"));
		// The file is written in the folder above the project root.
		tool.FileUtil.newFile(base+"/../outside.css",".menu{color:green}");
		request("operation=importSkinCss&skinId=K1&reativePath=../outside.css");
		// Five items still differ from green, the same count as before this call, so a path that
		// leads above the root changes nothing.
		assertEquals(5,TestData.rows("select * from TB_WSM_CSS_ITEM where itemValue<>'green'").size());
	}
}
