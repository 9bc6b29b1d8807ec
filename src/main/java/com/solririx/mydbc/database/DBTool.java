/*
 * Runs one SQL step against the database set in db.properties, which system properties can
 * override. Named placeholders such as :cssId are collected in order, and each is resolved from
 * the parameters map, then request parameters, then request attributes, before being replaced by
 * ?. A step with a bean class runs as a query and maps each row to a new bean by matching column
 * labels to setters without regard to case. Other steps run as updates, once for each element of
 * the longest array value. Each call opens and closes its own connection.
 */
package com.solririx.mydbc.database;

import com.solririx.mydbc.bean.OperationBean;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * 数据库工具类:按db.properties打开连接并执行一个SQL步骤
 */
public class DBTool
{
	/**
	 * A colon followed by word characters; every occurrence, repeats included, becomes its own ?
	 * position.
	 */
	private static final Pattern PARAMETER=Pattern.compile(":(\\w+)");
	/**
	 * Loaded on first use and then reused, guarded by the synchronized getSetting.
	 */
	private static Properties settings=null;
	
	/**
	 * getSetting 数据库设置,同名系统属性优先
	 */
	private static synchronized String getSetting(String name)
	{
		if(settings==null)
		{
			settings=new Properties();
			try(InputStream in=DBTool.class.getResourceAsStream("/db.properties"))
			{
				settings.load(in);
			}
			catch(IOException e)
			{
				throw new IllegalStateException("cannot read db.properties",e);
			}
		}
		// A system property of the same name wins, so -Durl=... replaces the url in the file.
		return System.getProperty(name,settings.getProperty(name));
	}
	public Connection getConnection() throws SQLException
	{
		try
		{
			// Loading the class lets older JDBC drivers register with DriverManager; a missing
			// class surfaces as SQLException.
			Class.forName(getSetting("driver"));
		}
		catch(ClassNotFoundException e)
		{
			throw new SQLException(e);
		}
		return DriverManager.getConnection(getSetting("url"),getSetting("user"),getSetting("password"));
	}
	/**
	 * getCaiid 获取表的新主键:该表序列的下一个值
	 *
	 * @param operation 操作名称
	 * @param sql SQL名称
	 * @param caiidName 表名
	 * @return String
	 */
	public String getCaiid(String operation,String sql,String caiidName)
	{
		// Reads the next value of the sequence named after the table plus _SEQ, so TB_WSM_CSS uses
		// TB_WSM_CSS_SEQ.
		try(Connection connection=getConnection();
				PreparedStatement statement=connection.prepareStatement("select next value for "+caiidName+"_SEQ");
				ResultSet resultSet=statement.executeQuery())
		{
			resultSet.next();
			return resultSet.getString(1);
		}
		catch(SQLException e)
		{
			// The message names the operation, the SQL and the table.
			throw new IllegalStateException(operation+"["+sql+"]: no key for "+caiidName,e);
		}
	}
	/**
	 * execute 执行一个SQL步骤:查询返回Bean列表,增删改返回影响行数
	 *
	 * @param step SQL步骤
	 * @param parametersMap 参数(名称对应String[])
	 * @param request 请求,可为null
	 * @return Object
	 */
	public Object execute(OperationBean.Step step,Map parametersMap,HttpServletRequest request) throws Exception
	{
		List<Object> values=new ArrayList<Object>();
		// Values are collected before the connection opens, in the order their names appear in the
		// SQL.
		Matcher matcher=PARAMETER.matcher(step.getSql());
		while(matcher.find())
		{
			values.add(getValue(matcher.group(1),parametersMap,request));
		}
		// replaceAll resets the same matcher, so the SQL that is sent has one ? for each name
		// found above.
		try(Connection connection=getConnection();PreparedStatement statement=connection.prepareStatement(matcher.replaceAll("?")))
		{
			if(step.getBean()!=null)
			{
				// A query binds only row 0, so an array takes its first element and an empty array
				// binds null.
				bind(statement,values,0);
				return toBeans(statement.executeQuery(),Class.forName(step.getBean()));
			}
			// 按最长的数组执行多行,缺少的值或空数组则不执行
			int rows=1;
			for(Object value:values)
			{
				// For example, itemId=[I1,I2] and itemCode=[color,margin] with a single cssId give
				// 2 rows; a null value or an empty array sets rows to 0 and stops the loop, so
				// nothing runs, while SQL with no placeholders runs once.
				int length=value instanceof String[]?((String[])value).length:1;
				rows=value==null||length==0?0:Math.max(rows,length);
				if(rows==0)
				{
					break;
				}
			}
			int count=0;
			// Each row rebinds every parameter: single values repeat, and a shorter array binds
			// null past its end, so with arrays of 3 and 2 the third row binds null for the
			// second.
			for(int row=0;row<rows;row++)
			{
				bind(statement,values,row);
				count+=statement.executeUpdate();
			}
			// Sum of the affected rows over all executions.
			return count;
		}
	}
	private static Object getValue(String name,Map parametersMap,HttpServletRequest request)
	{
		// A null entry falls through to the request, so the map cannot force a null.
		if(parametersMap!=null&&parametersMap.get(name)!=null)
		{
			return parametersMap.get(name);
		}
		if(request==null)
		{
			return null;
		}
		// Parameters come back as String[] even when there is a single value, which is why bind
		// unwraps one-element arrays.
		Object value=request.getParameterValues(name);
		return value!=null?value:request.getAttribute(name);
	}
	/**
	 * bind 绑定第row行的值,单个值在每行重复
	 */
	private static void bind(PreparedStatement statement,List<Object> values,int row) throws SQLException
	{
		for(int i=0;i<values.size();i++)
		{
			Object value=values.get(i);
			if(value instanceof String[])
			{
				String[] array=(String[])value;
				// A one-element array acts as a single value that repeats on every row.
				value=array.length==1?array[0]:row<array.length?array[row]:null;
			}
			// JDBC positions start at 1.
			statement.setObject(i+1,value);
		}
	}
	private static List toBeans(ResultSet resultSet,Class beanClass) throws Exception
	{
		Map<String,PropertyDescriptor> properties=new HashMap<String,PropertyDescriptor>();
		for(PropertyDescriptor descriptor:Introspector.getBeanInfo(beanClass).getPropertyDescriptors())
		{
			if(descriptor.getWriteMethod()!=null)
			{
				// Lower-case keys let a column label such as CSSID match the setter for cssId.
				properties.put(descriptor.getName().toLowerCase(),descriptor);
			}
		}
		ResultSetMetaData metaData=resultSet.getMetaData();
		List beans=new ArrayList();
		while(resultSet.next())
		{
			Object bean=beanClass.getDeclaredConstructor().newInstance();
			for(int i=1;i<=metaData.getColumnCount();i++)
			{
				// Columns with no matching writable property are skipped.
				PropertyDescriptor descriptor=properties.get(metaData.getColumnLabel(i).toLowerCase());
				Object value=resultSet.getObject(i);
				if(descriptor==null)
				{
					continue;
				}
				if(descriptor.getPropertyType()==int.class)
				{
					// An int property takes 0 for SQL NULL; otherwise it parses the value's
					// trimmed text, so " 2" becomes 2.
					value=value==null?0:Integer.parseInt(value.toString().trim());
				}
				else if(value!=null&&descriptor.getPropertyType()==String.class)
				{
					// A String property accepts any column type as its text; other property types
					// get the JDBC object unchanged, and that object must fit the setter.
					value=value.toString();
				}
				descriptor.getWriteMethod().invoke(bean,value);
			}
			beans.add(bean);
		}
		return beans;
	}
}
