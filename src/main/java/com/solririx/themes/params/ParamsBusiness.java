/*
 * Builds, for the request, one editable value row per defined item by merging stored values into
 * the item list from the current ResultBean. The rows are cached as defineParamsValueList in
 * request scope. beforeDefineParamsValue fixes one parameter and walks the define types, while
 * beforeDefineTypeParamsValue fixes one define type and walks the parameters. Both take the fixed
 * id from the request parameter, then from the request attribute. Each returns without caching
 * when the ResultBean, the id or the item list is missing.
 */
package com.solririx.themes.params;

import com.solririx.business.AbstractBusinessExecutor;
import com.solririx.themes.definetype.DefineTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tools.tool;

public class ParamsBusiness extends AbstractBusinessExecutor
{
	public void beforeDefineParamsValue()
	{
		if(getResultBean()==null)
		{
			return;
		}
		// The request parameter takes precedence; the attribute is read only when isNull rejects
		// the parameter.
		String paramsId=getRequest().getParameter("paramsId");
		if(this.isNull(paramsId))
		{
			paramsId=(String)getRequest().getAttribute("paramsId");
		}
		if(this.isNull(paramsId))
		{
			System.out.println("ParamsBusiness[beforeDefineParamsValue]:"+"this.isNull(paramsId)");
			return;
		}
		List<DefineTypeBean> defineTypeList=(List<DefineTypeBean>)getResultBean().getListResult("defineTypeList");
		if(defineTypeList==null||defineTypeList.size()==0)
		{
			System.out.println("ParamsBusiness[beforeDefineParamsValue]:"+"defineTypeList==null||defineTypeList.size()==0");
			return;
		}
		// Stored values are indexed by tdtId, and when two share a tdtId the later one wins. A
		// null or empty list leaves every type without a stored value.
		List<ParamsValueBean> paramsValueList=(List<ParamsValueBean>)getResultBean().getListResult("paramsValueList");
		Map<String,ParamsValueBean> paramsMap=new HashMap<String,ParamsValueBean>();
		ParamsValueBean paramsBean=null;
		if(paramsValueList!=null&&paramsValueList.size()>0)
		{
			int size=paramsValueList.size();
			for(int i=0;i<size;i++)
			{
				paramsBean=paramsValueList.get(i);
				paramsMap.put(paramsBean.getTdtId(),paramsBean);
			}
		}
		DefineTypeBean typeBean=null;
		List<ParamsValueBean> defineParamsValueList=new ArrayList<ParamsValueBean>();
		ParamsValueBean tempParamsBean=null;
		System.out.println("ParamsBusiness[beforeDefineParamsValue]:"+"defineTypeList.size()=="+defineTypeList.size());
		int size=defineTypeList.size();
		for(int i=0;i<size;i++)
		{
			typeBean=defineTypeList.get(i);
			// Each type gets a new row carrying the type's id, code and name, so the output has
			// one row per type, in the type list's order.
			paramsBean=new ParamsValueBean();
			paramsBean.setTdtId(typeBean.getTdtId());
			paramsBean.setTdtCode(typeBean.getTdtCode());
			paramsBean.setTdtName(typeBean.getTdtName());
			tempParamsBean=paramsMap.get(typeBean.getTdtId());
			if(tempParamsBean!=null)
			{
				paramsBean.setParamsId(tempParamsBean.getParamsId());
				paramsBean.setValueId(tempParamsBean.getValueId());
				paramsBean.setValueContent(tempParamsBean.getValueContent());
				paramsBean.setValueDesc(tempParamsBean.getValueDesc());
			}
			else
			{
				// With no stored value, tool.getRandomUUID(64) supplies a new value id, and the
				// fixed paramsId and empty text make a blank row for this type.
				paramsBean.setValueId(tool.getRandomUUID(64));
				paramsBean.setParamsId(paramsId);
				paramsBean.setValueContent("");
				paramsBean.setValueDesc("");
			}
			defineParamsValueList.add(paramsBean);
		}
		setCache("defineParamsValueList",defineParamsValueList,"request");
	}
	public void beforeDefineTypeParamsValue()
	{
		if(getResultBean()==null)
		{
			return;
		}
		String tdtId=getRequest().getParameter("tdtId");
		if(this.isNull(tdtId))
		{
			tdtId=(String)getRequest().getAttribute("tdtId");
		}
		if(this.isNull(tdtId))
		{
			System.out.println("ParamsBusiness[beforeDefineTypeParamsValue]:"+"this.isNull(tdtId)");
			return;
		}
		List<ParamsBean> defineParamsList=(List<ParamsBean>)getResultBean().getListResult("defineParamsList");
		if(defineParamsList==null||defineParamsList.size()==0)
		{
			System.out.println("ParamsBusiness[beforeDefineTypeParamsValue]:"+"defineParamsList==null||defineParamsList()==0");
			return;
		}
		List<ParamsValueBean> paramsValueList=(List<ParamsValueBean>)getResultBean().getListResult("paramsValueList");
		Map<String,ParamsValueBean> paramsMap=new HashMap<String,ParamsValueBean>();
		ParamsValueBean paramsBean=null;
		if(paramsValueList!=null&&paramsValueList.size()>0)
		{
			int size=paramsValueList.size();
			for(int i=0;i<size;i++)
			{
				paramsBean=paramsValueList.get(i);
				// Here stored values are indexed by paramsId, the mirror of
				// beforeDefineParamsValue; the later of two with the same paramsId wins.
				paramsMap.put(paramsBean.getParamsId(),paramsBean);
			}
		}
		ParamsBean defineParamsBean=null;
		List<ParamsValueBean> defineParamsValueList=new ArrayList<ParamsValueBean>();
		ParamsValueBean tempParamsBean=null;
		System.out.println("ParamsBusiness[beforeDefineTypeParamsValue]:"+"defineParamsList.size()=="+defineParamsList.size());
		int size=defineParamsList.size();
		for(int i=0;i<size;i++)
		{
			defineParamsBean=defineParamsList.get(i);
			paramsBean=new ParamsValueBean();
			// Each row copies the parameter's code, id, name and type. The tdtId and the value
			// fields come from the stored value when there is one, or else from the fixed tdtId
			// and a new value id.
			paramsBean.setParamsCode(defineParamsBean.getParamsCode());
			paramsBean.setParamsId(defineParamsBean.getParamsId());
			paramsBean.setParamsName(defineParamsBean.getParamsName());
			paramsBean.setParamsType(defineParamsBean.getParamsType());
			tempParamsBean=paramsMap.get(defineParamsBean.getParamsId());
			if(tempParamsBean!=null)
			{
				paramsBean.setTdtId(tempParamsBean.getTdtId());
				paramsBean.setValueId(tempParamsBean.getValueId());
				paramsBean.setValueContent(tempParamsBean.getValueContent());
				paramsBean.setValueDesc(tempParamsBean.getValueDesc());
			}
			else
			{
				paramsBean.setValueId(tool.getRandomUUID(64));
				paramsBean.setTdtId(tdtId);
				paramsBean.setValueContent("");
				paramsBean.setValueDesc("");
			}
			defineParamsValueList.add(paramsBean);
		}
		// Uses the same cache name and scope as beforeDefineParamsValue.
		setCache("defineParamsValueList",defineParamsValueList,"request");
	}
}
