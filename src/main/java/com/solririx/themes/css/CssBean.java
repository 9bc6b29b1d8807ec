/*
 * Holds one CSS rule row: id, owner, name, selector code, sort position, content and description.
 * DBTool fills it through the setters, and showOrder, being an int, reads a NULL column as 0.
 */
package com.solririx.themes.css;

import com.solririx.beans.AbstractBean;

import java.io.Serializable;

/**
 * Bean for one CSS rule; ownerId holds a theme id or a skin id.
 */
public class CssBean extends AbstractBean implements Serializable{

	private String cssId;
	private String ownerId;
	private String cssName;
	/**
	 * GeneratorTest expects code title to be written as .title while #menu stays #menu.
	 */
	private String cssCode;
	/**
	 * GeneratorTest expects body (1) to be written before title (2).
	 */
	private int showOrder;
	private String cssContent;
	private String cssDesc;

	public String getCssId() {
		return cssId;
	}

	public void setCssId(String cssId) {
		this.cssId = cssId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getCssName() {
		return cssName;
	}

	public void setCssName(String cssName) {
		this.cssName = cssName;
	}

	public String getCssCode() {
		return cssCode;
	}

	public void setCssCode(String cssCode) {
		this.cssCode = cssCode;
	}

	public int getShowOrder() {
		return showOrder;
	}

	public void setShowOrder(int showOrder) {
		this.showOrder = showOrder;
	}

	public String getCssContent() {
		return cssContent;
	}

	public void setCssContent(String cssContent) {
		this.cssContent = cssContent;
	}

	public String getCssDesc() {
		return cssDesc;
	}

	public void setCssDesc(String cssDesc) {
		this.cssDesc = cssDesc;
	}
}
