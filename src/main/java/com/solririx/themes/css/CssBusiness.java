/*
 * Prepares request attributes for copying one CSS record together with all of its items. It reads
 * checkCssId from any scope, loads that CSS, reserves a new id for the copy and for each item
 * through DBTool.getCaiid, and stores the new values on the request as String arrays. It writes
 * nothing to the database itself. If checkCssId is null per isNull or no CSS is found, it logs and
 * returns before setting any attribute.
 */
package com.solririx.themes.css;

import com.solririx.business.AbstractBusinessExecutor;
import com.solririx.mydbc.database.DBTool;
import com.solririx.themes.cssitem.CssItemBean;
import com.solririx.themes.loader.CssItemLoader;
import com.solririx.themes.loader.CssLoader;
import com.solririx.utils.RequestHelper;

import java.util.ArrayList;
import java.util.List;

public class CssBusiness extends AbstractBusinessExecutor {
		
	public void prepareCopy(){
		RequestHelper requestHelper=new RequestHelper(this.getRequest());
		String checkCssId=(String)requestHelper.getValueFromAllScopes("checkCssId");
		if(this.isNull(checkCssId)){
			System.out.println(this.getClass().getName()+"[prepareCopy]: this.isNull(checkCssId)");
			return;
		}		
		CssLoader cssLoader=new CssLoader();
		CssBean cssBean=cssLoader.getCssBean(checkCssId);

		if(cssBean==null){
			System.out.println(this.getClass().getName()+"[prepareCopy]: cssBean==null,checkCssId="+checkCssId);
			return;
		}
		
		/* 1.准备待插入CSS 参数 */
		String operation="copyCss";
		String sql="insertCss";//[@SQL@]
		String caiidName="TB_WSM_CSS";
		DBTool dbTool=new DBTool();
		// The same operation name is used for the CSS id here and for every item id below; only
		// the sql key and the table name change between them.
		String newCssId=dbTool.getCaiid(operation, sql, caiidName);
		//提交新CSS参数
		this.getRequest().setAttribute("newCssId", new String[]{newCssId});
		this.getRequest().setAttribute("newCssOwnerId", new String[]{cssBean.getOwnerId()});
		// The copy keeps the original code but gets a new name, so 'Blue' becomes 'Blue-copy'.
		this.getRequest().setAttribute("newCssName", new String[]{cssBean.getCssName()+"-copy"});
		this.getRequest().setAttribute("newCssCode", new String[]{cssBean.getCssCode()});
		// showOrder becomes text by concatenation with an empty string, and each value goes in a
		// one-element array, the same String[] shape that multi-valued request parameters have.
		this.getRequest().setAttribute("newCssShowOrder", new String[]{cssBean.getShowOrder()+""});
		this.getRequest().setAttribute("newCssContent", new String[]{cssBean.getCssContent()});
		this.getRequest().setAttribute("newCssDesc", new String[]{cssBean.getCssDesc()});
	
		/* 2.准备待插入CSS ITEM参数 */
		CssItemLoader itemLoader=new CssItemLoader();
		List<CssItemBean> itemList=itemLoader.getCssItemList(cssBean.getCssId());
		// A null list is treated as no items, so itemSize is 0 and the five arrays are still set,
		// just empty.
		itemList=itemList==null?new ArrayList<CssItemBean>():itemList;		
		//处理参数
		int itemSize=itemList.size();
		
		System.out.println("--------------------------------------------->itemSize="+itemSize);
		
		String[] newBatchItemId=new String[itemSize];
		String[] newBatchCssId=new String[itemSize];
		String[] newBatchItemCode=new String[itemSize];
		String[] newBatchItemValue=new String[itemSize];
		String[] newBatchItemVar=new String[itemSize];
		//进行赋值
		CssItemBean itemBean=null;
		//准备插入参数		
		sql="insertCssItem";//[@SQL@]
		caiidName="TB_WSM_CSS_ITEM";
		// Each item gets its own new id, but all of them point to newCssId; index i lines up
		// across the five arrays.
		for(int i=0;i<itemSize;i++){
			itemBean=itemList.get(i);			
			newBatchItemId[i]=dbTool.getCaiid(operation, sql, caiidName);
			newBatchCssId[i]=newCssId;
			newBatchItemCode[i]=itemBean.getItemCode();
			newBatchItemValue[i]=itemBean.getItemValue();
			newBatchItemVar[i]=itemBean.getItemVar();
		}
		//提交新CSS参数
		this.getRequest().setAttribute("itemSize", itemSize);
		this.getRequest().setAttribute("newBatchItemId", newBatchItemId);
		this.getRequest().setAttribute("newBatchCssId", newBatchCssId);
		this.getRequest().setAttribute("newBatchItemCode", newBatchItemCode);
		this.getRequest().setAttribute("newBatchItemValue", newBatchItemValue);
		this.getRequest().setAttribute("newBatchItemVar", newBatchItemVar);
	}
}
