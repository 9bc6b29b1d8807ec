/*
 * Configures ThemesLoader for CSS records keyed by cssId and grouped by ownerId; ThemesGenerator
 * passes a theme id as the owner.
 */
package com.solririx.themes.loader;

import com.solririx.themes.css.CssBean;

import consts.PropKey;

import java.util.List;

public class CssLoader extends ThemesLoader{

	public CssLoader() {
		this.setBeanIdName("cssId");
		this.setBeanGroupIdName("ownerId");
		this.setOperation(PropKey._CSS_SQL_LOADER_OPERATION);
		this.setSqlname(PropKey._CSS_SQL_LOADER_OPERATION);
	}

	public CssBean getCssBean(String cssId){
		return (CssBean)getBean(cssId);
	}
	
	public List<CssBean> getCssList(String ownerId){
		return getBeanList(ownerId);
	}
	
	/**
	 * Loads and prints CSS record 74.
	 */
	public static void main(String[] args) {
		
		CssLoader loader = new CssLoader();
		CssBean cssBean = loader.getCssBean("74");
		System.out.println("getCssBean:"+cssBean);
		
	}
	
}
