package com.solririx.themes.params;

import com.solririx.beans.AbstractBean;

import java.io.Serializable;

/**
 * A merged row combining definition type fields (tdt*), parameter fields (params*) and one stored
 * value (value*). ParamsBusiness fills one side from definitions and the value fields from storage
 * or blanks.
 */
public class ParamsValueBean extends AbstractBean implements Serializable
{
	
	/** 主题ID为了方便查询 */
	private String tdtId;
	/** 主题名称 */
	private String tdtName;
	/** 主题代码 */
	private String tdtCode;
	/** 主题参数ID */
	private String paramsId;
	/** 参数名称 */
	private String paramsName;
	/** 参数代码 */
	private String paramsCode;
	/** 参数值ID */
	private String valueId;
	/** 参数值 */
	private String valueContent;
	/** 该参数值的描述 */
	private String valueDesc;
	/** 是否有效 */
	private String isValidate;
	/** 参数类型 */
	private String paramsType;
	
	/**
	 * Prints the bean map of an empty bean, listing the property names toBeanMap produces.
	 */
	public static void main(String[] args)
	{
		System.out.println(new ParamsValueBean().toBeanMap());
	}
	/**
	 * @return the tdtId
	 */
	public String getTdtId()
	{
		// beforeDefineParamsValue matches stored values to types by this id.
		return tdtId;
	}
	/**
	 * @param tdtId the tdtId to set
	 */
	public void setTdtId(String tdtId)
	{
		this.tdtId=tdtId;
	}
	/**
	 * @return the tdtName
	 */
	public String getTdtName()
	{
		return tdtName;
	}
	/**
	 * @param tdtName the tdtName to set
	 */
	public void setTdtName(String tdtName)
	{
		this.tdtName=tdtName;
	}
	/**
	 * @return the tdtCode
	 */
	public String getTdtCode()
	{
		return tdtCode;
	}
	/**
	 * @param tdtCode the tdtCode to set
	 */
	public void setTdtCode(String tdtCode)
	{
		this.tdtCode=tdtCode;
	}
	/**
	 * @return the paramsId
	 */
	public String getParamsId()
	{
		// beforeDefineTypeParamsValue matches stored values to parameters by this id.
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
	 * @return the valueId
	 */
	public String getValueId()
	{
		// Either the id of an existing stored value or a fresh 64-character random id for a row
		// not yet saved.
		return valueId;
	}
	/**
	 * @param valueId the valueId to set
	 */
	public void setValueId(String valueId)
	{
		this.valueId=valueId;
	}
	/**
	 * @return the valueContent
	 */
	public String getValueContent()
	{
		// For rows with no stored value, this is an empty string rather than null.
		return valueContent;
	}
	/**
	 * @param valueContent the valueContent to set
	 */
	public void setValueContent(String valueContent)
	{
		this.valueContent=valueContent;
	}
	/**
	 * @return the valueDesc
	 */
	public String getValueDesc()
	{
		return valueDesc;
	}
	/**
	 * @param valueDesc the valueDesc to set
	 */
	public void setValueDesc(String valueDesc)
	{
		this.valueDesc=valueDesc;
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
