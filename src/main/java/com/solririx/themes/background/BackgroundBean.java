/*
 * Holds one background record as nine string fields with plain getters and setters, and extends
 * AbstractBean. main builds a bean with every field left null and prints whatever the inherited
 * toBeanMap returns for it, as a quick manual check.
 */
package com.solririx.themes.background;

import com.solririx.beans.AbstractBean;

import java.io.Serializable;
import java.util.Map;

public class BackgroundBean extends AbstractBean implements Serializable{

	/* 测试 */
	@SuppressWarnings("rawtypes")
	public static void main(String[] args) {
		BackgroundBean bean = new BackgroundBean();
		Map map = bean.toBeanMap();
		System.out.println(map);
	}
	
	/**
	 * Every field is a String, isValidate included, so callers set and compare that flag as text
	 * rather than as a boolean.
	 */
	private String sysId;	
	private String bgdId;   
	private String bgdCode;   
	private String bgdName;   
	private String bgdDesc;
	private String bgdIcon;
	private String bgdContent;	
	private String bgdType;
	private String isValidate;	
	
	public String getSysId() {
		return sysId;
	}
	public void setSysId(String sysId) {
		this.sysId = sysId;
	}	
	public String getBgdId() {
		return bgdId;
	}
	
	public void setBgdId(String bgdId) {
		this.bgdId = bgdId;
	}
	
	public String getBgdCode() {
		return bgdCode;
	}
	
	public void setBgdCode(String bgdCode) {
		this.bgdCode = bgdCode;
	}
	
	public String getBgdName() {
		return bgdName;
	}
	
	public void setBgdName(String bgdName) {
		this.bgdName = bgdName;
	}
	
	public String getBgdDesc() {
		return bgdDesc;
	}
	
	public void setBgdDesc(String bgdDesc) {
		this.bgdDesc = bgdDesc;
	}

	public String getBgdIcon() {
		return bgdIcon;
	}

	public void setBgdIcon(String bgdIcon) {
		this.bgdIcon = bgdIcon;
	}

	public String getBgdContent() {
		return bgdContent;
	}

	public void setBgdContent(String bgdContent) {
		this.bgdContent = bgdContent;
	}

	public String getBgdType() {
		return bgdType;
	}

	public void setBgdType(String bgdType) {
		this.bgdType = bgdType;
	}

	public String getIsValidate() {
		return isValidate;
	}

	public void setIsValidate(String isValidate) {
		this.isValidate = isValidate;
	}
}
