/*
 * Configures ThemesLoader for define-type beans keyed by tdtId and grouped by themesId;
 * ThemesGenerator.getSelectableTypes reads this list for its current theme.
 */
package com.solririx.themes.loader;

import com.solririx.themes.definetype.DefineTypeBean;

import consts.PropKey;

import java.util.List;

public class DefineTypeLoader extends ThemesLoader{

	public DefineTypeLoader() {
		this.setBeanIdName("tdtId");
		this.setBeanGroupIdName("themesId");
		this.setOperation(PropKey._DEFINE_TYPE_SQL_LOADER_OPERATION);
		// Operation and SQL name both take the same PropKey constant.
		this.setSqlname(PropKey._DEFINE_TYPE_SQL_LOADER_OPERATION);
	}

	public DefineTypeBean getDefineTypeBean(String tdtId){
		return (DefineTypeBean)this.getBean(tdtId);
	}
	
	public List<DefineTypeBean> getDefineTypeList(String themesId){
		return this.getBeanList(themesId);
	}
	
	/**
	 * Prints one define type and one theme's define types, fetched by fixed ids.
	 */
	public static void main(String[] args) {
		
		DefineTypeLoader loader = new DefineTypeLoader();
		DefineTypeBean definetypeBean = loader.getDefineTypeBean("IKBMKGKKKNKEEOMBLJCFPJHJJEKLBAALJGFGKCLEFGMKCKKHOJJFFKHKKIGMJECJ");
		System.out.println("getDefineTypeBean:"+definetypeBean);
		
		List<DefineTypeBean> definetypeList = loader.getDefineTypeList("OOOKGLNCBKFENECGMACCLFMCKKMKKGBEHLKCKJKHBNFEFKJANBPHOMLJPFOGJKAK");
		System.out.println("getDefineTypeList:"+definetypeList);
		
	}
}
