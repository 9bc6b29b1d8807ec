/*
 * Holds one column's row: its id, its system and four skin ids (columnSkin, indexColumnSkin,
 * viewColumnSkin, listColumnSkin). DBTool fills it through the setters, and toBeanMap lists the
 * same six properties.
 */
package com.solririx.portal.column;

import com.solririx.beans.AbstractBean;

import java.io.Serializable;

/**
 * Bean for one column; each skin field holds a skin id.
 */
public class ColumnBean extends AbstractBean implements Serializable{

	private String columnId;
	private String sysId;
	/**
	 * Any skin field may be null; GeneratorTest's column N1 sets only indexColumnSkin.
	 */
	private String columnSkin;
	private String indexColumnSkin;
	private String viewColumnSkin;
	private String listColumnSkin;

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

	public String getColumnSkin() {
		return columnSkin;
	}

	public void setColumnSkin(String columnSkin) {
		this.columnSkin = columnSkin;
	}

	public String getIndexColumnSkin() {
		return indexColumnSkin;
	}

	public void setIndexColumnSkin(String indexColumnSkin) {
		this.indexColumnSkin = indexColumnSkin;
	}

	public String getViewColumnSkin() {
		return viewColumnSkin;
	}

	public void setViewColumnSkin(String viewColumnSkin) {
		this.viewColumnSkin = viewColumnSkin;
	}

	public String getListColumnSkin() {
		return listColumnSkin;
	}

	public void setListColumnSkin(String listColumnSkin) {
		this.listColumnSkin = listColumnSkin;
	}
}
