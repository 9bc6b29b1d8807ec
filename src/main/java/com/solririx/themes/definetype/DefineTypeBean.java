/*
 * Holds one theme type record: id, code, name, description, icon, a validity flag, the themesId it
 * belongs to, a numeric show order and a default flag, each with a plain getter and setter. main
 * builds an empty bean and prints what the inherited toBeanMap returns.
 */
package com.solririx.themes.definetype;

import com.solririx.beans.AbstractBean;

import java.io.Serializable;
import java.util.Map;

public class DefineTypeBean extends AbstractBean implements Serializable{

	/* 测试 */
	@SuppressWarnings("rawtypes")
	public static void main(String[] args) {
		DefineTypeBean bean = new DefineTypeBean();
		Map map = bean.toBeanMap();
		System.out.println(map);
	}
	
	private String tdtId;   
	private String tdtCode;   
	private String tdtName;   
	private String tdtDesc;   
	private String tdtIcon;    
	/**
	 * isValidate and isDefault are Strings, not booleans, so their values are set and compared as
	 * text.
	 */
	private String isValidate; 
	//关联的系统主题ID  
	private String themesId;       
	/**
	 * showOrder is the only primitive field, so an unset bean holds 0 here while every other field
	 * holds null.
	 */
	private int showOrder;//显示顺序    
	private String isDefault;//是否默认 
	
	
	public String getTdtId() {
		return tdtId;
	}
	
	public void setTdtId(String tdtId) {
		this.tdtId = tdtId;
	}
	
	public String getTdtCode() {
		return tdtCode;
	}
	
	public void setTdtCode(String tdtCode) {
		this.tdtCode = tdtCode;
	}
	
	public String getTdtName() {
		return tdtName;
	}
	
	public void setTdtName(String tdtName) {
		this.tdtName = tdtName;
	}
	
	public String getTdtDesc() {
		return tdtDesc;
	}
	
	public void setTdtDesc(String tdtDesc) {
		this.tdtDesc = tdtDesc;
	}
	
	public String getTdtIcon() {
		return tdtIcon;
	}
	
	public void setTdtIcon(String tdtIcon) {
		this.tdtIcon = tdtIcon;
	}
	
	public String getIsValidate() {
		return isValidate;
	}
	
	public void setIsValidate(String isValidate) {
		this.isValidate = isValidate;
	}
	
	public String getThemesId() {
		return themesId;
	}
	
	public void setThemesId(String themesId) {
		this.themesId = themesId;
	}
	
	public int getShowOrder() {
		return showOrder;
	}
	
	public void setShowOrder(int showOrder) {
		this.showOrder = showOrder;
	}
	
	public String getIsDefault() {
		return isDefault;
	}
	
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
