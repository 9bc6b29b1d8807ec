/*
 * Configures ThemesLoader to fetch portal column beans, keyed by columnId and grouped by sysId,
 * and exposes typed lookups for one column and for all columns of a system.
 */
package com.solririx.themes.loader;

import com.solririx.portal.column.ColumnBean;

import consts.PropKey;

import java.util.List;

public class ColumnLoader extends ThemesLoader{

	public ColumnLoader() {
		this.setBeanIdName("columnId");
		this.setBeanGroupIdName("sysId");
		this.setOperation(PropKey._COLUMN_SQL_LOADER_OPERATION);
		this.setSqlname(PropKey._COLUMN_SQL_LOADER_OPERATION);
	}

	public ColumnBean getColumnBean(String columnId){
		return (ColumnBean)this.getBean(columnId);
	}
	
	public List<ColumnBean> getColumnList(String sysId){
		return this.getBeanList(sysId);
	}
	
	/**
	 * Fetches one column and one system's columns by fixed ids and prints them.
	 */
	public static void main(String[] args) {
		
		ColumnLoader loader = new ColumnLoader();
		ColumnBean columnBean = loader.getColumnBean("MBKKMLMPOKNGBMKCNNGGKPICPKFGNFHEHBKOGLEKJBPBGECLPBCJEFKNIONGCPNC");
		System.out.println("getColumnBean:"+columnBean);
		
		List<ColumnBean> columnList = loader.getColumnList("PCBAFIJEKHMOCAAGGKAPINEPJBJMAKKIFMFPMGONBICJKOBKIOLBHCEEFKEAGJOK");
		System.out.println("getColumnList:"+columnList);
		
	}
}
