/*
 * Configures ThemesLoader for CSS item beans keyed by itemId and grouped by cssId, so
 * getCssItemList returns the items of one CSS record.
 */
package com.solririx.themes.loader;

import com.solririx.themes.cssitem.CssItemBean;

import consts.PropKey;

import java.util.List;

public class CssItemLoader extends ThemesLoader{

	public CssItemLoader() {
		this.setBeanIdName("itemId");
		this.setBeanGroupIdName("cssId");
		this.setOperation(PropKey._CSS_ITEM_SQL_LOADER_OPERATION);
		this.setSqlname(PropKey._CSS_ITEM_SQL_LOADER_OPERATION);
	}

	public CssItemBean getCssItemBean(String itemId){
		return (CssItemBean)getBean(itemId);
	}
	
	public List<CssItemBean> getCssItemList(String cssId){
		return getBeanList(cssId);
	}
	
	/**
	 * Prints a null item without any lookup, then the item list of CSS record 1502.
	 */
	public static void main(String[] args) {
		
		CssItemLoader loader = new CssItemLoader();
		CssItemBean cssItemBean = null;
		System.out.println("getCssItemBean:"+cssItemBean);
		
		List<CssItemBean> cssList = loader.getCssItemList("1502");
		System.out.println("getCssItemList:"+cssList);
		
	}
	
}
