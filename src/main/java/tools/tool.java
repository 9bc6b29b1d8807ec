/*
 * Static helpers: random ids built from the letters A to P, property access through getters,
 * sorting bean lists by a property, clearing collections, and simple UTF-8 file access through the
 * nested FileUtil.
 */
package tools;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 通用工具类
 */
public class tool
{
	/**
	 * One generator shared by every call.
	 */
	private static final SecureRandom random=new SecureRandom();
	
	/**
	 * getRandomUUID 生成随机ID:每4位随机数对应A到P中的一个字母
	 *
	 * @param length 长度
	 * @return String
	 */
	public static String getRandomUUID(int length)
	{
		StringBuilder buffer=new StringBuilder(length);
		for(int i=0;i<length;i++)
		{
			// Each character is one of 16 letters, so OperationServletTest expects a 64-character
			// id to match [A-P]{64}.
			buffer.append((char)('A'+random.nextInt(16)));
		}
		return buffer.toString();
	}
	/**
	 * getBeanPropertyValue 通过getter获取Bean属性值
	 *
	 * @param bean
	 * @param name 属性名
	 * @return Object
	 */
	public static Object getBeanPropertyValue(Object bean,String name)
	{
		try
		{
			// This PropertyDescriptor constructor needs both a getter and a setter, so a read-only
			// property is reported as missing.
			return new PropertyDescriptor(name,bean.getClass()).getReadMethod().invoke(bean);
		}
		catch(Exception e)
		{
			throw new IllegalArgumentException(bean.getClass().getName()+" has no property "+name,e);
		}
	}
	/**
	 * sortList 按属性值排序,空值在前
	 *
	 * @param list
	 * @param property 属性名
	 * @param desc 是否倒序
	 */
	public static void sortList(List list,final String property,boolean desc)
	{
		// Nulls sort first in ascending order; reversed() flips the whole order, so nulls come
		// last when desc is true.
		Comparator comparator=Comparator.nullsFirst(Comparator.naturalOrder());
		// The values must be mutually Comparable; showOrder values 3,1,2 sort to 1,2,3, or to
		// 3,2,1 with desc.
		Comparator byProperty=Comparator.comparing(bean->(Comparable)getBeanPropertyValue(bean,property),comparator);
		// Sorts in place, and the sort is stable, so equal values keep their relative order.
		Collections.sort(list,desc?byProperty.reversed():byProperty);
	}
	public static String readFile(String path)
	{
		// Returns null when the file cannot be read.
		return FileUtil.readFile(path);
	}
	/**
	 * clear 清空List或Map,空值忽略
	 */
	public static void clear(Object object)
	{
		// Anything else, null included, is ignored.
		if(object instanceof List)
		{
			((List)object).clear();
		}
		if(object instanceof Map)
		{
			((Map)object).clear();
		}
	}
	
	/**
	 * 文件工具类
	 */
	public static class FileUtil
	{
		public static boolean isExist(String path)
		{
			return new File(path).exists();
		}
		public static boolean newFolder(String path)
		{
			// Creates missing parent folders as well; returns false when the folder already exists
			// or cannot be made.
			return new File(path).mkdirs();
		}
		public static void newFile(String path,String content)
		{
			try
			{
				// Creates or overwrites the file; its folder must already exist.
				Files.write(new File(path).toPath(),content.getBytes(StandardCharsets.UTF_8));
			}
			catch(IOException e)
			{
				throw new IllegalStateException("cannot write "+path,e);
			}
		}
		public static String readFile(String path)
		{
			try
			{
				return new String(Files.readAllBytes(new File(path).toPath()),StandardCharsets.UTF_8);
			}
			catch(IOException e)
			{
				// A missing or unreadable file reads as null rather than throwing.
				return null;
			}
		}
		public static boolean delFile(String path)
		{
			// Returns false when nothing was deleted; a folder that is not empty is not removed.
			return new File(path).delete();
		}
	}
}
