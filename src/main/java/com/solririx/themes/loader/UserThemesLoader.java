/*
 * Caches per-theme rows through the inherited load, keyed by tdtId and grouped by themesId, and
 * picks the current define type of a theme. getCurrentDefineTypeBean reads the theme's types from
 * a new DefineTypeLoader and this loader's own rows for that theme. It returns the first of this
 * loader's own rows, or else the type marked as default.
 */
package com.solririx.themes.loader;

import com.solririx.themes.definetype.DefineTypeBean;

import consts.PropKey;

import java.util.List;

public class UserThemesLoader extends ThemesLoader
{
	public UserThemesLoader()
	{
		setBeanIdName("tdtId");
		// 用户自定义类型列表和单个信息，由主题Id所决定
		setBeanGroupIdName("themesId");
		setOperation(PropKey._USER_THEMES_SQL_LOADER_OPERATION);
		setSqlname(PropKey._USER_THEMES_SQL_LOADER_OPERATION);
	}
	/**
	 * getDefineTypeBean 主题Bean实体
	 *
	 * @param tdtId 主题ID
	 * @return DefineTypeBean 主题实体
	 */
	public DefineTypeBean getDefineTypeBean(String tdtId)
	{
		return (DefineTypeBean)getBean(tdtId);
	}
	/**
	 * getDefineTypeList 主题Bean实体列表
	 *
	 * @param themesId 主题Id
	 * @return List&lt;DefineTypeBean&gt; 主题实体列表
	 */
	public List<DefineTypeBean> getDefineTypeList(String themesId)
	{
		return (List<DefineTypeBean>)getBeanList(themesId);
	}
	/**
	 * getCurrentDefineTypeBean 获取用户选中的DefineType,若无选中,则获取默认的DefineType
	 *
	 * @param themesId 主题Id:不能为空
	 * @return DefineTypeBean
	 */
	public DefineTypeBean getCurrentDefineTypeBean(String themesId)
	{
		if(this.isNull(themesId))
		{
			System.out.println("this.isNull(themesId)");
			return null;
		}
		// A fresh DefineTypeLoader is made on each call; a null or empty type list returns null
		// before this loader's own rows are read.
		DefineTypeLoader typeLoader=new DefineTypeLoader();
		List<DefineTypeBean> typeList=typeLoader.getDefineTypeList(themesId);
		if(typeList==null||typeList.size()==0)
		{
			System.out.println("typeList==null||typeList.size()==0");
			return null;
		}
		// When this loader has rows for the theme, the first in load order wins. Otherwise the
		// first type whose isDefault is "1" is returned, and null when there is none.
		List<DefineTypeBean> userTypeList=getDefineTypeList(themesId);
		if(userTypeList==null||userTypeList.size()==0)
		{
			DefineTypeBean typeBean=null;
			int size=typeList.size();
			for(int i=0;i<size;i++)
			{
				typeBean=typeList.get(i);
				if("1".equals(typeBean.getIsDefault()))
				{
					return typeBean;
				}
			}
			System.out.println("typeBean is not exist");
			return null;
		}
		else
		{
			return userTypeList.get(0);
		}
	}
	
	public static void main(String[] args)
	{
		UserThemesLoader loader=new UserThemesLoader();
		System.out.println(loader.getCurrentDefineTypeBean("MJKMHKNPPJANOEKHGINHHGKFCCJLOFNOCKAOLLACPBMNAAFGCFCFKEGECFKACAEL"));
	}
}
