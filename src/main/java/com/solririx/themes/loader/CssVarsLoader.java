/*
 * Configures ThemesLoader for parameter beans keyed by paramsId and grouped by themesId, giving
 * typed access to one parameter or to all parameters of a theme.
 */
package com.solririx.themes.loader;

import com.solririx.themes.params.ParamsBean;

import consts.PropKey;

import java.util.List;

public class CssVarsLoader extends ThemesLoader{

	public CssVarsLoader() {
		this.setBeanIdName("paramsId");
		this.setBeanGroupIdName("themesId");
		this.setOperation(PropKey._CSS_VARS_SQL_LOADER_OPERATION);
		this.setSqlname(PropKey._CSS_VARS_SQL_LOADER_OPERATION);
	}

	/**
	 * The inherited bean is cast to ParamsBean, so a bean of another type fails at this cast.
	 */
	public ParamsBean getParamsBean(String paramsId){
		return (ParamsBean)this.getBean(paramsId);
	}
	
	public List<ParamsBean> getParamsList(String themesId){
		return this.getBeanList(themesId);
	}
	
	/**
	 * Prints one parameter and one theme's parameter list, looked up by fixed ids.
	 */
	public static void main(String[] args) {
		
		CssVarsLoader loader = new CssVarsLoader();
		ParamsBean paramsBean = loader.getParamsBean("OKKBNEKPNNEFHMONPIGPNAPCEKPNCJAGAKKNGHAOKEFEKJBBCEKNIBLELHNIJKKK");
		System.out.println("getParamsBean:"+paramsBean);
		
		List<ParamsBean> paramsList = loader.getParamsList("OOOKGLNCBKFENECGMACCLFMCKKMKKGBEHLKCKJKHBNFEFKJANBPHOMLJPFOGJKAK");
		System.out.println("getParamsList:"+paramsList);
		
	}
}
