/*
 * Configures ThemesLoader for selectable value beans, returned as ParamsValueBean, keyed by
 * valueId and grouped by tdtId, so the values belonging to one define type can be listed.
 */
package com.solririx.themes.loader;

import com.solririx.themes.params.ParamsValueBean;

import consts.PropKey;

import java.util.List;

public class SelectableValueLoader extends ThemesLoader{

	public SelectableValueLoader() {
		this.setBeanIdName("valueId");
		this.setBeanGroupIdName("tdtId");
		this.setOperation(PropKey._SELECTABLE_VALUE_SQL_LOADER_OPERATION);
		this.setSqlname(PropKey._SELECTABLE_VALUE_SQL_LOADER_OPERATION);
	}

	public ParamsValueBean getParamsValueBean(String valueId){
		return (ParamsValueBean)this.getBean(valueId);
	}
	
	/**
	 * The tdtId here is the per-bean key of DefineTypeLoader, which ties these values to a define
	 * type.
	 */
	public List<ParamsValueBean> getParamsValueList(String tdtId){
		return this.getBeanList(tdtId);
	}
	
	/**
	 * Prints one value and one define type's values, fetched by fixed ids.
	 */
	public static void main(String[] args) {
		
		SelectableValueLoader loader = new SelectableValueLoader();
		ParamsValueBean paramsvalueBean = loader.getParamsValueBean("IFNLOIGEEFKKNLOCKLFAKKJLBIAEEBKHFIHGFKMGNAIJKKKFEEIKLBKKKFNGECCA");
		System.out.println("getParamsValueBean:"+paramsvalueBean);
		
		List<ParamsValueBean> paramsvalueList = loader.getParamsValueList("AKJKLOFOEJNOHCHLHPMFHIIELFBPOJGMPIIEGIPGMNKKCBHLJAKPPIHKCOBNBNLP");
		System.out.println("getParamsValueList:"+paramsvalueList);
		
	}
}
