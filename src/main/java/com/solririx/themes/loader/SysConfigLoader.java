/*
 * Configures ThemesLoader for system configuration beans from the privilege package, keyed by
 * configId and grouped by sysId, with typed single and per-system lookups.
 */
package com.solririx.themes.loader;

import com.solririx.privilege.sysconfig.SysConfigBean;

import consts.PropKey;

import java.util.List;

public class SysConfigLoader extends ThemesLoader{

	public SysConfigLoader() {
		this.setBeanIdName("configId");
		this.setBeanGroupIdName("sysId");
		this.setOperation(PropKey._SYS_CONFIG_SQL_LOADER_OPERATION);
		this.setSqlname(PropKey._SYS_CONFIG_SQL_LOADER_OPERATION);
	}

	public SysConfigBean getSysConfigBean(String configId){
		return (SysConfigBean)this.getBean(configId);
	}
	
	/**
	 * Elements are not checked here; a bean of another type fails only when it is read as a
	 * SysConfigBean.
	 */
	public List<SysConfigBean> getSysConfigList(String sysId){
		return this.getBeanList(sysId);
	}
	
	/**
	 * Prints one configuration and one system's configurations, fetched by fixed ids.
	 */
	public static void main(String[] args) {
		
		SysConfigLoader loader = new SysConfigLoader();
		SysConfigBean sysconfigBean = loader.getSysConfigBean("CCJFKOEAAMJOEJGEKKGBBJAKCBAIGKAPNNKGIBCOICJCAIMHHINICJKMJIKLKKNN");
		System.out.println("getSysConfigBean:"+sysconfigBean);
		
		List<SysConfigBean> sysconfigList = loader.getSysConfigList("NNIFNFPAGAGKIKGGKLBGIHMKPHFAPEOKHCIEGIJJOJMIBFGPCLEOEKCNBOLLGJGK");
		System.out.println("getSysConfigList:"+sysconfigList);
		
	}
}
