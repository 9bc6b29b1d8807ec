/*
 * Serves an operation by name over HTTP. It looks the operation up, runs it through an anonymous
 * executor bound to the request, and writes JSON with three parts: each step's result under
 * results, request attributes that first appeared during the run under request, and session
 * attributes that changed under session. An unknown name answers 404 with one plain-text line.
 */
package com.solririx.business;

import com.google.gson.GsonBuilder;
import com.solririx.mydbc.bean.OperationBean;
import com.solririx.mydbc.repository.OperationConfigRepository;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 操作Servlet:执行请求参数operation指定的操作,以JSON返回各SQL的结果及本次设置的请求和会话属性
 */
public class OperationServlet extends HttpServlet
{
	@Override
	protected void service(HttpServletRequest request,HttpServletResponse response) throws IOException
	{
		// This is set before any parameter is read, so parameters decode as UTF-8.
		request.setCharacterEncoding("UTF-8");
		response.setCharacterEncoding("UTF-8");
		String operation=request.getParameter("operation");
		OperationBean operationBean=OperationConfigRepository.getOperationConfig(operation);
		if(operationBean==null)
		{
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			response.setContentType("text/plain");
			response.getWriter().println("unknown operation: "+operation);
			return;
		}
		HttpSession session=request.getSession();
		// Names present before the run; only names outside this list are reported, so an existing
		// attribute that the run overwrites is left out.
		List<String> requestNames=Collections.list(request.getAttributeNames());
		Map<String,Object> sessionBefore=getSessionAttributes(session);
		// This is an empty anonymous subclass, because the base class is abstract. Its parameters
		// map stays empty, so every SQL value comes from the request.
		AbstractBusinessExecutor executor=new AbstractBusinessExecutor(){};
		executor.setRequest(request);
		executor.setOperationBean(operationBean);
		Map<String,Object> answer=new LinkedHashMap<String,Object>();
		// A failing step escapes service as IllegalStateException, and no JSON is written.
		answer.put("results",executor.doDBOperate().getResults());
		Map<String,Object> requestSet=new LinkedHashMap<String,Object>();
		for(String name:Collections.list(request.getAttributeNames()))
		{
			if(!requestNames.contains(name))
			{
				requestSet.put(name,request.getAttribute(name));
			}
		}
		answer.put("request",requestSet);
		// 会话中本次新设、改变或移除的属性
		Map<String,Object> sessionAfter=getSessionAttributes(session);
		for(String name:sessionBefore.keySet())
		{
			// Names removed during the run are added with null, so a removal shows up as a null
			// entry.
			sessionAfter.putIfAbsent(name,null);
		}
		Map<String,Object> sessionSet=new LinkedHashMap<String,Object>();
		for(String name:sessionAfter.keySet())
		{
			// Compared by reference: a value replaced by an equal but distinct object counts as
			// changed, while an object mutated in place does not.
			if(sessionAfter.get(name)!=sessionBefore.get(name))
			{
				sessionSet.put(name,sessionAfter.get(name));
			}
		}
		answer.put("session",sessionSet);
		response.setContentType("application/json");
		// serializeNulls keeps removed session names and null bean fields in the output instead of
		// dropping them.
		new GsonBuilder().serializeNulls().create().toJson(answer,response.getWriter());
	}
	private static Map<String,Object> getSessionAttributes(HttpSession session)
	{
		// Snapshot of each name and its value reference at call time.
		Map<String,Object> attributes=new HashMap<String,Object>();
		for(String name:Collections.list(session.getAttributeNames()))
		{
			attributes.put(name,session.getAttribute(name));
		}
		return attributes;
	}
}
