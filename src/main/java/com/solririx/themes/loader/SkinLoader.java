/*
 * Configures ThemesLoader for skin beans keyed by skinId and grouped by themesId; ThemesGenerator
 * lists a theme's skins through getSkinList and renders each one.
 */
package com.solririx.themes.loader;

import com.solririx.themes.skin.SkinBean;

import consts.PropKey;

import java.util.List;

public class SkinLoader extends ThemesLoader {

	public SkinLoader() {
		this.setBeanIdName("skinId");
		this.setBeanGroupIdName("themesId");
		this.setOperation(PropKey._SKIN_SQL_LOADER_OPERATION);
		this.setSqlname(PropKey._SKIN_SQL_LOADER_OPERATION);
	}

	public SkinBean getSkinBean(String skinId){
		return (SkinBean)this.getBean(skinId);
	}
	
	public List<SkinBean> getSkinList(String themesId){
		return this.getBeanList(themesId);
	}
	
	/**
	 * Fetches one skin and one theme's skins by fixed ids and prints them.
	 */
	public static void main(String[] args) {
		
		SkinLoader loader =  new SkinLoader();
		SkinBean skinBean = loader.getSkinBean("HMOOKPCNHNBKGLOKHGBLLOOMLMMKHOHJKMPGANJAIAHIEAFOCJMEJPNLIMFNELOK");
		System.out.println("getThemesBean:"+skinBean);
		
		List<SkinBean> skinList = loader.getSkinList("FLOOLKOMJGIMJNGJOPAFPHMGJHOLHJLEGLKKAEBKKNPMLMEGPKNBOPBKMKGGAAIA");
		System.out.println("getThemesList:"+skinList);
		
	}

}
