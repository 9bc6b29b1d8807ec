/*
 * Specialises ThemesLoader for background records: the constructor names bgdId as the per-bean key
 * and sysId as the grouping key, and the typed methods wrap the inherited single and grouped
 * lookups.
 */
package com.solririx.themes.loader;

import com.solririx.themes.background.BackgroundBean;

import consts.PropKey;

import java.util.List;

public class BackgroundLoader extends ThemesLoader{

	public BackgroundLoader() {
		this.setBeanIdName("bgdId");
		this.setBeanGroupIdName("sysId");
		this.setOperation(PropKey._BACKGROUND_SQL_LOADER_OPERATION);
		this.setSqlname(PropKey._BACKGROUND_SQL_LOADER_OPERATION);
	}

	/**
	 * Casts the inherited result, so a bean of another type under this id fails with
	 * ClassCastException.
	 */
	public BackgroundBean getBackgroundBean(String bgdId){
		return (BackgroundBean)this.getBean(bgdId);
	}
	
	public List<BackgroundBean> getBackgroundList(String sysId){
		return this.getBeanList(sysId);
	}
	
	/**
	 * Looks up one background by a fixed id and the backgrounds of a fixed system id, and prints
	 * both.
	 */
	public static void main(String[] args) {
		
		BackgroundLoader loader = new BackgroundLoader();
		BackgroundBean backgroundBean = loader.getBackgroundBean("OHNNMLNIGNFKFAHNEKNGMKOKIMCNFPIEJGFNEJJAIKGEOANKIFHIMGOMFKFMAOOF");
		System.out.println("getBackgroundBean:"+backgroundBean);
		
		List<BackgroundBean> backgroundList = loader.getBackgroundList("PCBAFIJEKHMOCAAGGKAPINEPJBJMAKKIFMFPMGONBICJKOBKIOLBHCEEFKEAGJOK");
		System.out.println("getBackgroundList:"+backgroundList);
		
	}
}
