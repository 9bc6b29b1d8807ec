/*
 * Runs a configured operation step by step. A step either runs SQL through DBTool, which stores
 * its outcome in a shared ResultBean under the step name, or creates the executor subclass the
 * step names and calls one of its no-argument methods. Subclasses supply these business methods:
 * they read the current request and the shared ResultBean, and can store values in request or
 * session scope. Both the request and an operation, given as a bean or by name, are set before
 * doDBOperate runs, because the request is passed on to DBTool and to every nested executor.
 */
package com.solririx.business;

import com.solririx.mydbc.bean.OperationBean;
import com.solririx.mydbc.bean.ResultBean;
import com.solririx.mydbc.database.DBTool;
import com.solririx.mydbc.repository.OperationConfigRepository;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 业务执行器基类:按步骤执行配置的操作
 */
public abstract class AbstractBusinessExecutor
{
	private HttpServletRequest request;
	private OperationBean operationBean;
	/**
	 * DBTool looks here before the request's own parameters and attributes; each value is a
	 * String[] or a single object, and the map is empty by default, so the request supplies every
	 * value.
	 */
	private Map parametersMap=new HashMap();
	/**
	 * Holds the enclosing run's result when this executor was created for a business step.
	 */
	private ResultBean resultBean;
	
	public HttpServletRequest getRequest()
	{
		return request;
	}
	public void setRequest(HttpServletRequest request)
	{
		this.request=request;
	}
	public ResultBean getResultBean()
	{
		return resultBean;
	}
	public void setResultBean(ResultBean resultBean)
	{
		this.resultBean=resultBean;
	}
	public void setOperationBean(OperationBean operationBean)
	{
		this.operationBean=operationBean;
	}
	public void setParametersMap(Map parametersMap)
	{
		this.parametersMap=parametersMap;
	}
	/**
	 * isNull 为null、空串或忽略大小写的"null"
	 */
	public boolean isNull(String value)
	{
		// For example, " NULL " counts as null; a blank " " does not, because only the "null" test
		// trims.
		return value==null||"".equals(value)||"null".equalsIgnoreCase(value.trim());
	}
	public void setSession(String name,Object value)
	{
		// Creates a session if the request has none.
		getRequest().getSession().setAttribute(name,value);
	}
	/**
	 * setCache 按作用域保存值:request或session
	 */
	public void setCache(String name,Object value,String scope)
	{
		// Any other scope, null included, stores nothing.
		if("session".equalsIgnoreCase(scope))
		{
			setSession(name,value);
		}
		else if("request".equalsIgnoreCase(scope))
		{
			getRequest().setAttribute(name,value);
		}
	}
	/**
	 * doDBOperate 执行指定名称的操作
	 */
	public ResultBean doDBOperate(String operation)
	{
		// An unknown name sets the bean to null, so the call below logs and returns null.
		setOperationBean(OperationConfigRepository.getOperationConfig(operation));
		return doDBOperate();
	}
	/**
	 * doDBOperate 按顺序执行操作的步骤:SQL或业务方法
	 *
	 * @return ResultBean
	 */
	public ResultBean doDBOperate()
	{
		if(operationBean==null)
		{
			System.out.println(this.getClass().getName()+"[doDBOperate]: operationBean==null");
			return null;
		}
		ResultBean result=new ResultBean();
		// One DBTool serves all SQL steps, but each of its calls opens and closes its own
		// connection, so steps do not share a transaction.
		DBTool dbTool=new DBTool();
		for(OperationBean.Step step:operationBean.getSteps())
		{
			try
			{
				// A step without a class is a SQL step; its stored result is a list of beans or an
				// update count.
				if(step.getBusinessClass()==null)
				{
					result.setResult(step.getName(),dbTool.execute(step,parametersMap,getRequest()));
					continue;
				}
				// The class must extend AbstractBusinessExecutor and have an accessible
				// no-argument constructor.
				AbstractBusinessExecutor executor=(AbstractBusinessExecutor)Class.forName(step.getBusinessClass()).getDeclaredConstructor().newInstance();
				executor.setRequest(getRequest());
				// Sharing this ResultBean lets a business step read earlier SQL results and leave
				// values for later steps; the nested executor keeps an empty parameters map, so
				// its own SQL reads from the request.
				executor.setResultBean(result);
				// Looked up as a public no-argument method, inherited ones included.
				executor.getClass().getMethod(step.getMethod()).invoke(executor);
			}
			catch(InvocationTargetException e)
			{
				// An exception thrown inside the business method is unwrapped and reported as
				// operation[method]; the first failure stops the run, so later steps never
				// execute.
				throw new IllegalStateException(operationBean.getName()+"["+step.getMethod()+"]",e.getCause());
			}
			catch(Exception e)
			{
				// Other failures, such as a missing class or a SQL error, are labelled
				// operation[step name] instead.
				throw new IllegalStateException(operationBean.getName()+"["+step.getName()+"]",e);
			}
		}
		return result;
	}
}
