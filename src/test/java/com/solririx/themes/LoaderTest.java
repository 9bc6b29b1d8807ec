/*
 * Checks two loaders: SkinLoader indexes skins by id and by theme, and UserThemesLoader picks a
 * user's current define type for each theme. Each test first resets the tables to exactly the rows
 * it lists.
 */
package com.solririx.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.solririx.themes.loader.SkinLoader;
import com.solririx.themes.loader.UserThemesLoader;

import org.junit.Test;

public class LoaderTest
{
	@Test
	public void duplicateIdKeepsTheLaterRow() throws Exception
	{
		// Two rows share id K1, and the later one, with showOrder 2, wins in both the id lookup
		// and T1's list, which holds two skins, not three.
		TestData.reset("TB_WSM_SKIN","K1","T1",1,"TB_WSM_SKIN","K2","T1",3,"TB_WSM_SKIN","K1","T1",2);
		SkinLoader loader=new SkinLoader();
		assertEquals(2,loader.getSkinBean("K1").getShowOrder());
		assertEquals(2,loader.getSkinList("T1").size());
		// K1 is the second entry of T1's list and the same object that the id lookup returns.
		assertSame(loader.getSkinBean("K1"),loader.getSkinList("T1").get(1));
		// A theme with no skins gives null, not an empty list.
		assertNull(loader.getSkinList("T9"));
	}
	@Test
	public void clearForgetsLoadedBeans() throws Exception
	{
		TestData.reset("TB_WSM_SKIN","K1","T1",1);
		SkinLoader loader=new SkinLoader();
		assertEquals("K1",loader.getSkinBean("K1").getSkinId());
		loader.clear();
		// After clear, lookups return null instead of reloading the rows that are still in the
		// tables.
		assertNull(loader.getSkinBean("K1"));
		assertNull(loader.getSkinList("T1"));
	}
	@Test
	public void currentDefineTypeIsTheUsersChoiceElseTheDefault() throws Exception
	{
		// D1 is T1's default (last value "1"); u1 chose D2 under system S and D1 under S2, so only
		// the choice for S applies here.
		TestData.reset("TB_WSM_DEFINE_TYPE","D1","T1","blue","Blue",null,null,"1",1,"1",
				"TB_WSM_DEFINE_TYPE","D2","T1","red","Red",null,null,"1",2,"0",
				"TB_WSM_DEFINE_TYPE","D3","T2","green","Green",null,null,"1",1,"0",
				"TB_WSM_USER_THEMES","u1","S","D2","TB_WSM_USER_THEMES","u1","S2","D1");
		assertEquals("D2",loader("u1").getCurrentDefineTypeBean("T1").getTdtId());
		// u2 made no choice, so T1's default D1 applies.
		assertEquals("D1",loader("u2").getCurrentDefineTypeBean("T1").getTdtId());
		// T2's only type, D3, is not the default, so a user with no choice gets null.
		assertNull(loader("u2").getCurrentDefineTypeBean("T2"));
		// An empty theme id gives null.
		assertNull(loader("u1").getCurrentDefineTypeBean(""));
	}
	private static UserThemesLoader loader(String userId)
	{
		UserThemesLoader loader=new UserThemesLoader();
		// __systemId selects which of the user's choices apply.
		loader.setParam("__systemId","S");
		loader.setParam("userId",userId);
		return loader;
	}
}
