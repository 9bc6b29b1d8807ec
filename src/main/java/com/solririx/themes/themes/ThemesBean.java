/*
 * Holds one theme row: its id, the system code it belongs to and whether it is that system's
 * default theme.
 */
package com.solririx.themes.themes;

import com.solririx.beans.AbstractBean;

import java.io.Serializable;

/**
 * Bean for one theme of a system.
 */
public class ThemesBean extends AbstractBean implements Serializable{

	private String themesId;
	private String sysCode;
	/**
	 * Kept as a String; GeneratorTest marks the default theme with "1" and the others with "0".
	 */
	private String isDefault;

	public String getThemesId() {
		return themesId;
	}

	public void setThemesId(String themesId) {
		this.themesId = themesId;
	}

	public String getSysCode() {
		return sysCode;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
