/*
 * Collects the results of one operation run, keyed by step name and kept in insertion order, with
 * helpers that read a query's row list or its first row.
 */
package com.solririx.mydbc.bean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次操作的结果:查询的行列表或增删改的行数,按SQL名称存放
 */
public class ResultBean
{
	private Map<String,Object> results=new LinkedHashMap<String,Object>();
	
	public Map<String,Object> getResults()
	{
		return results;
	}
	public void setResult(String sqlName,Object result)
	{
		// A repeated step name replaces the earlier result.
		results.put(sqlName,result);
	}
	/**
	 * getListResult 查询的行列表,无此步骤时返回null
	 */
	public List getListResult(String sqlName)
	{
		Object result=results.get(sqlName);
		// A missing name, a null result or an update count all give null.
		return result instanceof List?(List)result:null;
	}
	/**
	 * getListFirstResult 查询的第一行,无则返回null
	 */
	public Object getListFirstResult(String sqlName)
	{
		List list=getListResult(sqlName);
		// Gives null for a missing name, an update step or a query with no rows.
		return list==null||list.isEmpty()?null:list.get(0);
	}
}
