package com.solririx.themes.params;

import com.solririx.beans.AbstractBean;

import java.io.Serializable;

/**
 * Description: 主题参数Bean
 */
public class ParamsBean extends AbstractBean implements Serializable
{
	/** 参数代码 */
	private String paramsCode;
	/** 参数名称 */
	private String paramsName;
	/** 参数描述 */
	private String paramsDesc;
	/** 参数类型 */
	private String paramsType;
	/** 该参数在列表中对应显示顺序 */
	private int showOrder;
	/** 主题参数ID */
	private String paramsId;
	/** 主题ID */
	private String themesId;
	/** 是否有效 */
	private String isValidate;
	
	/**
	 * Prints the bean map of an empty bean, listing the property names that toBeanMap produces.
	 * showOrder appears as 0 because it is an int.
	 */
	public static void main(String[] args)
	{
		System.out.println(new ParamsBean().toBeanMap());
	}
	/**
	 * @return the paramsId
	 */
	public String getParamsId()
	{
		// ThemesParamsLoader reads paramsId by property name as the bean key, so renaming this
		// accessor breaks lookups.
		return paramsId;
	}
	/**
	 * @param paramsId the paramsId to set
	 */
	public void setParamsId(String paramsId)
	{
		this.paramsId=paramsId;
	}
	/**
	 * @return the paramsCode
	 */
	public String getParamsCode()
	{
		return paramsCode;
	}
	/**
	 * @param paramsCode the paramsCode to set
	 */
	public void setParamsCode(String paramsCode)
	{
		this.paramsCode=paramsCode;
	}
	/**
	 * @return the paramsName
	 */
	public String getParamsName()
	{
		return paramsName;
	}
	/**
	 * @param paramsName the paramsName to set
	 */
	public void setParamsName(String paramsName)
	{
		this.paramsName=paramsName;
	}
	/**
	 * @return the paramsDesc
	 */
	public String getParamsDesc()
	{
		return paramsDesc;
	}
	/**
	 * @param paramsDesc the paramsDesc to set
	 */
	public void setParamsDesc(String paramsDesc)
	{
		this.paramsDesc=paramsDesc;
	}
	/**
	 * @return the isValidate
	 */
	public String getIsValidate()
	{
		return isValidate;
	}
	/**
	 * @param isValidate the isValidate to set
	 */
	public void setIsValidate(String isValidate)
	{
		this.isValidate=isValidate;
	}
	/**
	 * @return the themesId
	 */
	public String getThemesId()
	{
		// ThemesParamsLoader reads themesId by property name as the group key for parameter lists.
		return themesId;
	}
	/**
	 * @param themesId the themesId to set
	 */
	public void setThemesId(String themesId)
	{
		this.themesId=themesId;
	}
	/**
	 * @return the showOrder
	 */
	public int getShowOrder()
	{
		// An int, so an unset order reads as 0 rather than null.
		return showOrder;
	}
	/**
	 * @param showOrder the showOrder to set
	 */
	public void setShowOrder(int showOrder)
	{
		this.showOrder=showOrder;
	}
	/**
	 * @return the paramsType
	 */
	public String getParamsType()
	{
		return paramsType;
	}
	/**
	 * @param paramsType the paramsType to set
	 */
	public void setParamsType(String paramsType)
	{
		this.paramsType=paramsType;
	}
	
}
