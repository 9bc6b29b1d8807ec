/*
 * Reloads the user's current theme type. It reads __systemId, userId and themesId from any scope
 * and asks UserThemesLoader for the matching DefineTypeBean. It stores that bean in the session as
 * __selectedType and sets the request-scoped value __reload_parent_page to "true".
 */
package com.solririx.themes.definetype;

import com.solririx.business.AbstractBusinessExecutor;
import com.solririx.themes.loader.UserThemesLoader;
import com.solririx.utils.RequestHelper;

public class DefineTypeBusiness extends AbstractBusinessExecutor {
	/* 重新加载系统主题 */
	public void reloadSystemThemes(){		
		/* 重新加载系统主题 */
		RequestHelper requestHelper=new RequestHelper(this.getRequest());
		String __systemId=(String)requestHelper.getValueFromAllScopes("__systemId");
		String userId=(String)requestHelper.getValueFromAllScopes("userId");
		String themesId=(String)requestHelper.getValueFromAllScopes("themesId");
		//加载用户主题
		UserThemesLoader userThemesLoader=new UserThemesLoader();
		// System and user ids go to the loader as parameters, while themesId is passed straight to
		// the lookup call.
		userThemesLoader.setParam("__systemId", __systemId);
		userThemesLoader.setParam("userId", userId);
		DefineTypeBean userDefineTypeBean=userThemesLoader.getCurrentDefineTypeBean(themesId);
		//保存用户当前的主题类型到SESSION中
		this.setSession("__selectedType", userDefineTypeBean);
		//重新加载父页面
		this.setCache("__reload_parent_page", "true", "request");
	}
}
