/*
 * Filters submitted CSS item rows, dropping any whose value is blank or the text 'null'. The rows
 * that remain go back on the request as four parallel arrays: batchItemId, batchItemCode,
 * batchItemValue and batchItemVar. All four parameters must be present and of equal length;
 * otherwise the method logs and returns without setting anything.
 */
package com.solririx.themes.cssitem;

import com.solririx.business.AbstractBusinessExecutor;

import java.util.ArrayList;
import java.util.List;

public class CssItemBusiness extends AbstractBusinessExecutor {
	
	/* 过滤掉value值为空的ITEM */
	public void filtItems(){		
		// Rows are matched by position, so entry i of each of the four parameters describes the
		// same item.
		String[] itemIds=this.getRequest().getParameterValues("itemId");
		String[] itemCodes=this.getRequest().getParameterValues("itemCode");
		String[] itemValues=this.getRequest().getParameterValues("itemValue");
		String[] itemVars=this.getRequest().getParameterValues("itemVar");
		
		/* 校验参数是否合法 */
		if(itemIds==null||itemCodes==null||itemValues==null||itemVars==null){
			System.out.println("itemIds==null||itemCodes==null||itemValues==null||itemVars==null");
			return;			
		}
		// Returns when any of the four lengths differs, so the loop never reads past a shorter array.
		if(itemIds.length!=itemCodes.length||itemCodes.length!=itemValues.length||itemCodes.length!=itemVars.length){
			System.out.println("itemIds.length="+itemIds.length+", "
					+ "itemCodes.length="+itemCodes.length+", "
							+ "itemValues.length="+itemValues.length);
			return;
		}		
		
		/* 1.过滤ITEM值 */
		String value=null;//value
		List<String> itemIdList=new ArrayList<String>();
		List<String> codeList=new ArrayList<String>();
		List<String> valueList=new ArrayList<String>();
		List<String> varList=new ArrayList<String>();
		//筛选掉值为空的数据
		for(int i=0;i<itemValues.length;i++){
			value=itemValues[i];
			// Values are trimmed only for this test, and kept values are stored untrimmed. For
			// example ' red ' passes and is saved as ' red ', while ' NULL ' is dropped.
			if(value==null||"".equals(value.trim())||"null".equalsIgnoreCase(value.trim())){
				continue;
			}
			itemIdList.add(itemIds[i]);
			codeList.add(itemCodes[i]);
			valueList.add(value);
			varList.add(itemVars[i]);
		}
		/* 2.保存有效的items */
		int size=valueList.size();
		// The arrays are sized by the surviving rows, so when every value is blank they are still
		// set, as empty arrays.
		String[] batchItemId=new String[size];
		String[] batchItemCode=new String[size];
		String[] batchItemValue=new String[size];
		String[] batchItemVar=new String[size];
		
		for(int i=0;i<size;i++){
			batchItemId[i]=itemIdList.get(i);
			batchItemCode[i]=codeList.get(i);
			batchItemValue[i]=valueList.get(i);
			batchItemVar[i]=varList.get(i);
		}
		//提交参数
		this.getRequest().setAttribute("batchItemId", batchItemId);
		this.getRequest().setAttribute("batchItemCode", batchItemCode);
		this.getRequest().setAttribute("batchItemValue", batchItemValue);
		this.getRequest().setAttribute("batchItemVar", batchItemVar);
	}	
}
