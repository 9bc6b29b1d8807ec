/*
 * Holds one declaration of a CSS rule: its own id, the id of its rule, the property name in
 * itemCode, the value in itemValue and an optional itemVar, all filled by DBTool through the
 * setters.
 */
package com.solririx.themes.cssitem;

import com.solririx.beans.AbstractBean;

import java.io.Serializable;

/**
 * Bean for one item of a CSS rule.
 */
public class CssItemBean extends AbstractBean implements Serializable{

	private String itemId;
	private String cssId;
	private String itemCode;
	/**
	 * GeneratorTest expects an item whose value is "null" to be left out of the written rule.
	 */
	private String itemValue;
	private String itemVar;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getCssId() {
		return cssId;
	}

	public void setCssId(String cssId) {
		this.cssId = cssId;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemValue() {
		return itemValue;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	public String getItemVar() {
		return itemVar;
	}

	public void setItemVar(String itemVar) {
		this.itemVar = itemVar;
	}
}
