/*
 * Holds one system configuration row: its config id and the id of its system. DBTool fills it
 * through the setters, and toBeanMap lists both.
 */
package com.solririx.privilege.sysconfig;

import com.solririx.beans.AbstractBean;

import java.io.Serializable;

/**
 * Bean for one system configuration.
 */
public class SysConfigBean extends AbstractBean implements Serializable{

	private String configId;
	private String sysId;

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}
}
