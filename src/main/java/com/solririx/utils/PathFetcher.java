/*
 * Resolves the site root as an absolute path.
 */
package com.solririx.utils;

import java.io.File;

/**
 * 项目路径获取类
 */
public class PathFetcher
{
	/**
	 * getProjectAbsolutePath 网站根路径:系统属性project.path,否则为工作目录
	 *
	 * @return String
	 */
	public static String getProjectAbsolutePath()
	{
		// For example, -Dproject.path=web with working directory /srv gives /srv/web.
		return new File(System.getProperty("project.path",System.getProperty("user.dir"))).getAbsolutePath();
	}
}
