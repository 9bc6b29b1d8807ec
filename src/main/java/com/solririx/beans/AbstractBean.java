/*
 * Base for the beans: it turns a bean's readable properties into an ordered map from name to value
 * by introspection, and builds toString from that map.
 */
package com.solririx.beans;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 所有Bean的基类
 */
public abstract class AbstractBean
{
	/**
	 * toBeanMap 每个可读属性的名称及其值
	 *
	 * @return Map
	 */
	public Map<String,Object> toBeanMap()
	{
		Map<String,Object> map=new LinkedHashMap<String,Object>();
		try
		{
			// Stopping introspection at AbstractBean keeps the getClass property of Object out of
			// the map.
			for(PropertyDescriptor descriptor:Introspector.getBeanInfo(getClass(),AbstractBean.class).getPropertyDescriptors())
			{
				if(descriptor.getReadMethod()!=null)
				{
					map.put(descriptor.getName(),descriptor.getReadMethod().invoke(this));
				}
			}
		}
		catch(Exception e)
		{
			// Any reflection failure, including an exception thrown by a getter, is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
		return map;
	}
	@Override
	public String toString()
	{
		// The output is the simple class name followed by the map's text, such as SkinBean{...}.
		return getClass().getSimpleName()+toBeanMap();
	}
}
