/*
 * Loads rows from a configured database operation once and caches them for lookup. It fills a map
 * keyed by each row's id property, a map of lists keyed by its group property, and one flat list
 * in row order. The constructor sets the operation, the result list name and the two property
 * names, and the subclasses change only these four settings. getBean, getBeanList and getBeansList
 * call load on a miss. Once a load has succeeded, isLoaded stays true and load does not query
 * again. Parameters given through setParam or setParams are handed to the query at that first
 * successful load.
 */
package com.solririx.themes.loader;

import com.solririx.business.AbstractBusinessExecutor;
import com.solririx.mydbc.bean.OperationBean;
import com.solririx.mydbc.bean.ResultBean;
import com.solririx.mydbc.repository.OperationConfigRepository;
import com.solririx.themes.themes.ThemesBean;

import consts.PropKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tools.tool;

/**
 * ThemesLoader主题加载类
 */
public class ThemesLoader extends AbstractBusinessExecutor
{
	public ThemesLoader()
	{
		// Rows are keyed by their themesId property and grouped by their sysCode property, both
		// read by name through tool.getBeanPropertyValue.
		setBeanIdName("themesId");
		setBeanGroupIdName("sysCode");
		// The same key selects the operation config in load and names the result list read back
		// from the ResultBean.
		setOperation(PropKey._THEMES_SQL_LOADER_OPERATION);
		setSqlname(PropKey._THEMES_SQL_LOADER_OPERATION);
	}
	/**
	 * getThemesBean 主题Bean实体
	 *
	 * @param themesId 主题ID
	 * @return ThemesBean 主题实体
	 */
	public ThemesBean getThemesBean(String themesId)
	{
		// Returns null when no loaded row has this id; the cast throws ClassCastException if the
		// operation yields rows of another type.
		return (ThemesBean)getBean(themesId);
	}
	/**
	 *
	 * getThemesList 主题Bean实体列表
	 *
	 * @param sysId 主题系统编码
	 * @return List&lt;ThemesBean&gt; 主题实体列表
	 */
	public List<ThemesBean> getThemesList(String sysId)
	{
		return (List<ThemesBean>)getBeanList(sysId);
	}
	
	/**
	 * Set only at the end of a load that got a result list, so a missing operation config or a
	 * null result lets the next lookup try again.
	 */
	private boolean isLoaded=false;
	
	public boolean isLoaded()
	{
		return isLoaded;
	}
	public void setLoaded(boolean isLoaded)
	{
		this.isLoaded=isLoaded;
	}
	private String beanIdName;
	/**
	 * Bean的Id列名
	 */
	public String getBeanIdName()
	{
		return beanIdName;
	}
	/**
	 * @param beanIdName the beanIdName to set
	 */
	public void setBeanIdName(String beanIdName)
	{
		this.beanIdName=beanIdName;
	}
	private String beanGroupIdName;
	
	/**
	 * @return the beanGroupIdName
	 */
	public String getBeanGroupIdName()
	{
		return beanGroupIdName;
	}
	/**
	 * @param beanGroupIdName the beanGroupIdName to set
	 */
	public void setBeanGroupIdName(String beanGroupIdName)
	{
		this.beanGroupIdName=beanGroupIdName;
	}
	
	private String sqlname;
	
	/**
	 * @return the sqlname
	 */
	public String getSqlname()
	{
		return sqlname;
	}
	/**
	 * @param sqlname the sqlname to set
	 */
	public void setSqlname(String sqlname)
	{
		this.sqlname=sqlname;
	}
	/**
	 * Maps each id property value to its row; a later row with the same id replaces the earlier
	 * one.
	 */
	private Map<Object,Object> beansMap=new HashMap<Object,Object>();
	/**
	 * Maps each group property value to the rows of that group, in load order.
	 */
	private Map<Object,List> beansListMap=new HashMap<Object,List>();
	/**
	 * Holds each row in load order, at most one per id.
	 */
	private List beansList=new ArrayList();
	/**
	 * @return the beansList
	 */
	public List getBeansList()
	{
		// An empty list triggers load, but a query that returned no rows still ends loaded, so
		// that query is not rerun.
		if(beansList==null||beansList.size()==0)
		{
			load();
		}
		return beansList;
	}
	/**
	 * @param beansList the beansList to set
	 */
	public void setBeansList(List beansList)
	{
		this.beansList=beansList;
	}
	
	private ResultBean resultBean=null;
	
	public static void print(Object message)
	{
		System.out.println(message);
	}
	/**
	 * getResultBean方法
	 *
	 * @return ResultBean
	 */
	@Override
	public ResultBean getResultBean()
	{
		return resultBean;
	}
	/**
	 * @param resultBean the resultBean to set
	 */
	public void setResultBean(ResultBean resultBean)
	{
		this.resultBean=resultBean;
	}
	/**
	 * Maps each name to an array of values and is passed to the operation when load runs.
	 */
	private Map parametersMap=new HashMap();
	
	/**
	 * getBeansMap Bean实体Map
	 *
	 * @return
	 */
	public Map getBeansMap()
	{
		return beansMap;
	}
	/**
	 * getBeansListMap Bean实体ListMap
	 *
	 * @return
	 */
	public Map getBeansListMap()
	{
		return beansListMap;
	}
	/**
	 * setParam 设置查询参数
	 *
	 * @param name
	 * @param value
	 */
	public void setParam(String name,String value)
	{
		if(name==null||"".equals(name.trim()))
		{
			return;
		}
		// A single value is wrapped in a one-element array to match setParams; null or blank names
		// are ignored, and a null value is stored as null.
		parametersMap.put(name,value==null?null:new String[] { value });
	}
	/**
	 * setParams 设置查询参数
	 *
	 * @param name
	 * @param value
	 */
	public void setParams(String name,String[] value)
	{
		if(name==null||"".equals(name.trim()))
		{
			return;
		}
		parametersMap.put(name,value);
	}
	/**
	 * getResult 获取查询结果
	 *
	 * @param sqlname
	 * @return
	 */
	public List getResult(String sqlname)
	{
		// The ResultBean is null until load has run the query.
		if(resultBean==null)
		{
			return null;
		}
		return resultBean.getListResult(sqlname);
	}
	/**
	 * getBeanResult 根据SqlName获取结果集的第一个值返回
	 *
	 * @param sqlname
	 * @return
	 */
	public Object getBeanResult(String sqlname)
	{
		if(resultBean==null)
		{
			return null;
		}
		return resultBean.getListFirstResult(sqlname);
	}
	private String operation;
	
	/**
	 * @return the operation
	 */
	public String getOperation()
	{
		return operation;
	}
	/**
	 * @param operation the operation to set
	 */
	public void setOperation(String operation)
	{
		this.operation=operation;
	}
	/**
	 * getBeanList 获取某业务的的Bean实体列表
	 *
	 * @param beanGroupId  该类构造时设置的实体类属性beanGroupId对应的值
	 * @return List 返回数据库获取值的列表
	 */
	public List getBeanList(Object beanGroupId)
	{
		// A miss calls load, which does nothing once the loader is loaded, so an unknown group
		// then returns null rather than an empty list.
		List tempList=beansListMap.get(beanGroupId);
		if(tempList==null)
		{
			load();
		}
		tempList=beansListMap.get(beanGroupId);
		return tempList;
	}
	/**
	 * getBean 获取某业务的的Bean实体
	 *
	 * @param beanId 该类构造时设置的实体类属性beanId对应的值
	 * @return Object 返回实例
	 */
	public Object getBean(Object beanId)
	{
		// Uses the same lookup-then-load pattern as getBeanList, keyed by id, and returns null for
		// an id no row carries.
		Object bean=beansMap.get(beanId);
		if(bean==null)
		{
			load();
		}
		bean=beansMap.get(beanId);
		return bean;
	}
	/**
	 * load 加载
	 *
	 * 
	 */
	public void load()
	{
		if(isLoaded())
		{
			return;
		}
		// A missing operation config leaves isLoaded false, so the next lookup retries.
		OperationBean operationBean=OperationConfigRepository.getOperationConfig(getOperation());
		if(operationBean==null)
		{
			System.out.println("ThemesLoader operationBean==null,this.getOperation()="+getOperation());
			return;
		}
		// Both settings are applied before doDBOperate runs the query; the returned ResultBean is
		// kept for getResult and getBeanResult.
		setOperationBean(operationBean);
		setParametersMap(parametersMap);
		resultBean=doDBOperate();
		List resultList=getResult(this.getSqlname());
		if(resultList==null)
		{
			return;
		}
		Object bean=null;
		Object beanId=null;
		Object beanGroupId=null;
		List tempList=null;
		// With no group property name, rows go only into beansMap and beansList.
		String beanGroupIdName=this.getBeanGroupIdName();
		boolean isExist=false;
		int size=resultList.size();
		for(int i=0;i<size;i++)
		{
			bean=resultList.get(i);
			beanId=tool.getBeanPropertyValue(bean,this.getBeanIdName());
			// Example: rows A and B both with id 7 and group X leave beansMap {7: B}, beansList
			// [B] and group X as [B], since B replaces A in each place.
			Object oldBean=beansMap.get(beanId);
			isExist=false;
			if(oldBean!=null)
			{
				isExist=true;
				beansList.remove(oldBean);//先删除原来重复的对象
			}
			beansMap.put(beanId,bean);
			beansList.add(bean);
			if(beanGroupIdName==null)
			{
				continue;
			}
			beanGroupId=tool.getBeanPropertyValue(bean,this.getBeanGroupIdName());
			tempList=beansListMap.get(beanGroupId);
			if(tempList==null)
			{
				tempList=new ArrayList();
				beansListMap.put(beanGroupId,tempList);
			}
			if(isExist)
			{
				tempList.remove(oldBean);
			}
			tempList.add(bean);
		}
		// Also reached when the result list has no rows.
		setLoaded(true);
	}
	/**
	 * clear 清空所有 Map和List
	 *
	 * 
	 */
	public void clear()
	{
		// Empties the three caches, first clearing any maps or lists held inside them.
		if(getBeansMap()!=null)
		{
			clearMap(getBeansMap());
		}
		if(getBeansListMap()!=null)
		{
			clearMap(getBeansListMap());
		}
		if(getBeansList()!=null)
		{
			clearList(getBeansList());
		}
	}
	/**
	 * clearList 清空List
	 *
	 * @param list List
	 * 
	 */
	public void clearList(List list)
	{
		// Elements that are maps or lists are emptied first, then the list itself.
		if(list==null||!(list instanceof List))
		{
			return;
		}
		Object element=null;
		int size=list.size();
		for(int i=0;i<size;i++)
		{
			element=list.get(i);
			if(element==null)
			{
				continue;
			}
			if(element instanceof Map)
			{
				clearMap((Map)element);
			}
			if(element instanceof List)
			{
				clearList((List)element);
			}
		}
		list.clear();
		list=null;
	}
	/**
	 * clearMap 清空Map
	 *
	 * @param map Map
	 * 
	 */
	public void clearMap(Map map)
	{
		if(map==null||!(map instanceof Map))
		{
			return;
		}
		// Each value that is a map or list is emptied, then replaced by null, and finally the
		// whole map is cleared. Replacing the value of an existing key is not a structural change,
		// so the key-set iterator stays valid.
		Set set=map.keySet();
		Iterator it=set.iterator();
		Object element=null;
		Object key=null;
		while(it.hasNext())
		{
			key=it.next();
			element=map.get(key);
			if(element==null)
			{
				continue;
			}
			if(element instanceof Map)
			{
				clearMap((Map)element);
			}
			if(element instanceof List)
			{
				clearList((List)element);
			}
			map.put(key,null);
		}
		map.clear();
		map=null;
	}
	public static void main(String[] args)
	{
		
	}
}
