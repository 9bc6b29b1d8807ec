/*
 * Looks a name up across the scopes of one request and returns the first non-null value.
 */
package com.solririx.utils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 请求辅助类:按参数、请求、会话、应用的顺序取值
 */
public class RequestHelper
{
	private HttpServletRequest request;
	
	public RequestHelper(HttpServletRequest request)
	{
		this.request=request;
	}
	/**
	 * getValueFromAllScopes 从所有作用域中取值
	 *
	 * @param name
	 * @return Object 无则返回null
	 */
	public Object getValueFromAllScopes(String name)
	{
		// getParameter returns only the first value of a repeated parameter.
		Object value=request.getParameter(name);
		if(value==null)
		{
			value=request.getAttribute(name);
		}
		// Passing false means the lookup never creates a session.
		HttpSession session=request.getSession(false);
		if(value==null&&session!=null)
		{
			value=session.getAttribute(name);
		}
		if(value==null)
		{
			// The application scope is the last place searched.
			value=request.getServletContext().getAttribute(name);
		}
		return value;
	}
}
