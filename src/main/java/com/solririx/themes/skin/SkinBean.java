/*
 * Holds one skin row: its id, its theme and its sort position among that theme's skins, filled by
 * DBTool through the setters.
 */
package com.solririx.themes.skin;

import com.solririx.beans.AbstractBean;

import java.io.Serializable;

/**
 * Bean for one skin of a theme.
 */
public class SkinBean extends AbstractBean implements Serializable{

	private String skinId;
	private String themesId;
	/**
	 * An int, so a NULL column reads as 0.
	 */
	private int showOrder;

	public String getSkinId() {
		return skinId;
	}

	public void setSkinId(String skinId) {
		this.skinId = skinId;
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
}
