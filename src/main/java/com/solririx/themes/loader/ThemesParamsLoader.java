/*
 * Caches theme parameter rows through the inherited load, keyed by their paramsId property and
 * grouped by themesId, and casts lookups to ParamsBean. The first lookup of either kind runs the
 * one query that fills both caches.
 */
package com.solririx.themes.loader;

import com.solririx.themes.params.ParamsBean;

import consts.PropKey;

import java.util.List;

public class ThemesParamsLoader extends ThemesLoader
{
	
	public ThemesParamsLoader()
	{
		setBeanIdName("paramsId");
		// 详情请查看ThemesLoader的获取列表和bean
		setBeanGroupIdName("themesId");
		setOperation(PropKey._THEMES_PARAMS_SQL_LOADER_OPERATION);
		setSqlname(PropKey._THEMES_PARAMS_SQL_LOADER_OPERATION);
	}
	/**
	 * getParamsBean 主题参数Bean实体
	 *
	 * @param paramsId 主题参数ID
	 * @return ParamsBean
	 */
	public ParamsBean getParamsBean(String paramsId)
	{
		return (ParamsBean)getBean(paramsId);
	}
	/**
	 * getParamsList 主题参数Bean实体列表
	 *
	 * @param themesId 主题Id
	 * @return List&lt;ParamsBean&gt; 参数实体列表
	 */
	public List<ParamsBean> getParamsList(String themesId)
	{
		return getBeanList(themesId);
	}
	
	public static void main(String[] args)
	{
		// Looks up one parameter by a fixed id and one list by a fixed theme id, and prints each
		// result, which is null when nothing matches.
		ThemesParamsLoader loader=new ThemesParamsLoader();
		Object result=loader.getParamsBean("IHGBNFGPEEEBEHMECGCPMPLEPAFJJKPEJNJBHGLGCOFLLNBNBOKICKEPKIEBPNFH");
		System.out.println("getParamsBean:"+result);
		result=loader.getParamsList("OOOKGLNCBKFENECGMACCLFMCKKMKKGBEHLKCKJKHBNFEFKJANBPHOMLJPFOGJKAK");
		System.out.println("getParamsList:"+result);
	}
}
