/*
 * Holds one operation read from configuration: its name and the ordered steps that doDBOperate
 * runs. A step either runs SQL, which returns beans when a bean class is named and an update count
 * otherwise, or calls a named method on a named executor class.
 */
package com.solririx.mydbc.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个配置的操作:名称及按顺序执行的步骤
 */
public class OperationBean
{
	private String name;
	/**
	 * The list is mutable and returned as is; the repository fills it in document order while
	 * loading.
	 */
	private List<Step> steps=new ArrayList<Step>();
	
	public OperationBean(String name)
	{
		this.name=name;
	}
	public String getName()
	{
		return name;
	}
	public List<Step> getSteps()
	{
		return steps;
	}
	
	/**
	 * 一个步骤:有bean的sql为查询,无bean的sql为增删改,有businessClass的为业务方法
	 */
	public static class Step
	{
		private String name;
		private String sql;
		/**
		 * Fully qualified class for query rows; null makes the SQL run as an update.
		 */
		private String bean;
		/**
		 * When this is non-null, doDBOperate ignores sql and bean and calls method on this class.
		 */
		private String businessClass;
		private String method;
		
		public Step(String name,String sql,String bean,String businessClass,String method)
		{
			this.name=name;
			this.sql=sql;
			this.bean=bean;
			this.businessClass=businessClass;
			this.method=method;
		}
		public String getName()
		{
			return name;
		}
		public String getSql()
		{
			return sql;
		}
		public String getBean()
		{
			return bean;
		}
		public String getBusinessClass()
		{
			return businessClass;
		}
		public String getMethod()
		{
			return method;
		}
	}
}
