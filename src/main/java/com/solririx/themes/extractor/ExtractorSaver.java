/*
 * Imports CSS from a file under the project folder into a skin's stored rules and their items.
 * importSkinCss builds two lookups from the database: CSS beans keyed by cssCode, and for each
 * cssCode a map of items keyed by itemCode. It then passes them to save. save reads the file, runs
 * StyleExtractor on it and checks each extracted class and declaration against those maps, sorting
 * them into new rules, new items and changed item values. These go on the request as parallel
 * String arrays, and then the doImportSkinCss operation runs.
 */
package com.solririx.themes.extractor;

import com.solririx.business.AbstractBusinessExecutor;
import com.solririx.themes.css.CssBean;
import com.solririx.themes.cssitem.CssItemBean;
import com.solririx.themes.loader.CssItemLoader;
import com.solririx.themes.loader.CssLoader;
import com.solririx.utils.PathFetcher;
import com.solririx.utils.RequestHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tools.tool;

public class ExtractorSaver extends AbstractBusinessExecutor{
	
	/**
	 * Imports the file reativePath into the skin skinId: loads the skin's CSS rules by cssCode and
	 * their items by itemCode, then runs save.
	 */
	public void importSkinCss(){
		RequestHelper requestHelper=new RequestHelper(this.getRequest());
		// When cssList is null the loop does not run, so save gets two empty maps and every
		// extracted class is treated as new.
		List<CssBean> cssList=new CssLoader().getCssList((String)requestHelper.getValueFromAllScopes("skinId"));
		CssItemLoader itemLoader=new CssItemLoader();
		Map<String, CssBean> dbCssMap=new HashMap<String, CssBean>();
		Map<String, Map<String, CssItemBean>> dbCssItemMap=new HashMap<String, Map<String, CssItemBean>>();
		for(int i=0;cssList!=null&&i<cssList.size();i++){
			CssBean cssBean=cssList.get(i);
			Map<String, CssItemBean> itemMap=new HashMap<String, CssItemBean>();
			List<CssItemBean> itemList=itemLoader.getCssItemList(cssBean.getCssId());
			for(int j=0;itemList!=null&&j<itemList.size();j++){
				itemMap.put(itemList.get(j).getItemCode(), itemList.get(j));
			}
			// If two rules share a cssCode, the later one replaces the earlier one in both maps.
			dbCssMap.put(cssBean.getCssCode(), cssBean);
			dbCssItemMap.put(cssBean.getCssCode(), itemMap);
		}
		save((String)requestHelper.getValueFromAllScopes("reativePath"), dbCssMap, dbCssItemMap);
	}

	/**
	 * relativePath is joined to the project path with '/'. For a file that is not .css, the file
	 * is rewritten in place with the extracted content.
	 */
	public void save(String relativePath,Map<String, CssBean> dbCssMap,Map<String, Map<String, CssItemBean>> dbCssItemMap){		
		/* 1.读取上传文件内容 */
		String basePath=PathFetcher.getProjectAbsolutePath();
		String filePath=basePath+"/"+relativePath;
		// Canonical paths are compared so that '..' segments are resolved first. For example
		// 'upload/../../x.css' resolves above basePath and is refused.
		if(!isInsideFolder(basePath, filePath)){
			System.out.println(this.getClass().getName()+"[save]: file is outside the project folder,reativePath="+relativePath);
			return;
		}
		String fileContent=tool.readFile(filePath);	
		System.out.println("----------->filePath:"+filePath);
		// When the content counts as null per isNull, the method returns before setting any
		// request attribute or running any database operation.
		if(this.isNull(fileContent)){
			return;
		}
		String temp=filePath.toLowerCase();
		
		StyleExtractor extractor=new StyleExtractor();
		// The lowercase copy makes the extension check case-insensitive. A .css file is parsed
		// directly; any other file goes through extractStyle, extractCss and extractClass and is
		// then replaced by the result.
		if (temp.endsWith(".css")) {
			extractor.extractCssFile(fileContent);
		} else {
			/* 2.提取上传文件内容中的CSS样式 */
			fileContent=extractor.extractStyle(fileContent,relativePath);
			fileContent=extractor.extractCss(fileContent);
			extractor.extractClass(fileContent);
			//删除上传的文件并写入提取后的内容
			tool.FileUtil.delFile(filePath);
			tool.FileUtil.newFile(filePath, fileContent);
		}
		/* 3.准备修改数据 */
		//[CASE]:文件中没有CSS
		List<String> classNameList=extractor.getClassNameList();
		int classSize=classNameList==null?0:classNameList.size();
		System.out.println("----------->classSize:"+classSize);
		// If no class is found, the import ends without calling doImportSkinCss.
		if(classSize==0){
			return;
		}		
		//获取提取的STYLE
		Map<String, String[]> styleMap=extractor.getStyleArrayMap();
		List<String> saveNameList=new ArrayList<String>();//待保存的
		List<String> itemOwnerList=new ArrayList<String>();//待保存的
		List<String> itemNameList=new ArrayList<String>();//待保存的
		List<String> itemValueList=new ArrayList<String>();//待保存的		
		List<String> updateIdList=new ArrayList<String>();//待修改的
		List<String> updateValueList=new ArrayList<String>();//待修改的
		//本次循环中使用的对象
		String className=null;
		CssBean cssBean=null;
		Map<String, CssItemBean> cssItemMap=null;
		CssItemBean itemBean=null;		
		String[] styles=null;//class的样式
		String[] items=null;//class的样式键值对
		//遍历class
		for(int i=0;i<classSize;i++){
			//获取当前循环的class名称
			className=classNameList.get(i);
			//获取class对应的样式css
			cssBean=dbCssMap.get(className);
			/* 筛选出数据库中不存在的CSS样式以便于保存 */
			if(cssBean==null){
				// A class that is not in the database is queued as a new rule, and its
				// declarations are still handled below. Because its cssItemMap is null, every one
				// of its declarations becomes a new item owned by that class name.
				saveNameList.add(className);
			}
			styles=styleMap.get(className);
			if(styles==null||styles.length==0){
				continue;
			}
			System.out.println("----------->styles:"+styles.length+",className:"+className);
			/* 获取item */
			cssItemMap=dbCssItemMap.get(className);		
			//遍历每条样式
			for(int j=0;j<styles.length;j++){
				// Only the first ":" divides a declaration, so url(http://x/a.png) stays one value;
				// both sides are trimmed, as a file with one declaration a line leaves line breaks.
				items=styles[j].split(":",2);
				// Entries without a colon, such as an empty piece left after the last semicolon,
				// split into one part and are skipped.
				if(items==null||items.length!=2){
					continue;
				}				
				String itemName=items[0].trim();
				String itemValue=items[1].trim();				
				if(itemName==null||itemValue==null){
					System.out.println("----------->itemName:"+itemName+",itemValue:"+itemValue);
					continue;
				}				
				itemBean=cssItemMap==null?null:cssItemMap.get(itemName);
				// An existing item with a different value goes into the update lists by its
				// itemId. One with the same value is neither saved nor updated.
				if(itemBean==null){
					itemOwnerList.add(className);
					itemNameList.add(itemName);
					itemValueList.add(itemValue);
				}else if(!itemValue.equals(itemBean.getItemValue())){
					updateIdList.add(itemBean.getItemId());
					updateValueList.add(itemValue);
				}
			}
		}
		
		// Lists are copied into arrays so that index i of importItemCode, importItemValue and
		// itemCssCode describes one new item, and index i of the two update arrays describes one
		// change.
		int saveSize=saveNameList.size();
		int saveItemSize=itemNameList.size();
		int updateSize=updateIdList.size();
		String[] cssCode=new String[saveSize];
		String[] importItemCode=new String[saveItemSize];
		String[] importItemValue=new String[saveItemSize];
		String[] itemCssCode=new String[saveItemSize];
		String[] updateItemValue=new String[updateSize];
		String[] updateItemId=new String[updateSize];
		
		for(int i=0;i<saveSize;i++){
			cssCode[i]=saveNameList.get(i);
		}
		for(int i=0;i<saveItemSize;i++){
			importItemCode[i]=itemNameList.get(i);
			importItemValue[i]=itemValueList.get(i);
			itemCssCode[i]=itemOwnerList.get(i);
		}
		for(int i=0;i<updateSize;i++){
			updateItemValue[i]=updateValueList.get(i);
			updateItemId[i]=updateIdList.get(i);			
		}
		
		//释放变量
		tool.clear(saveNameList);
		tool.clear(itemNameList);
		tool.clear(itemValueList);
		tool.clear(itemOwnerList);
		tool.clear(updateValueList);
		tool.clear(updateIdList);
		tool.clear(cssItemMap);
		tool.clear(classNameList);
		tool.clear(dbCssMap);
		tool.clear(dbCssItemMap);
		
		//保存参数
		this.getRequest().setAttribute("cssCode", cssCode);
		
		this.getRequest().setAttribute("importItemCode", importItemCode);
		this.getRequest().setAttribute("importItemValue", importItemValue);
		this.getRequest().setAttribute("itemCssCode", itemCssCode);
		
		this.getRequest().setAttribute("updateItemValue", updateItemValue);
		this.getRequest().setAttribute("updateItemId", updateItemId);
		
		// This runs once at least one class was found, even if every array turns out empty.
		this.doDBOperate("doImportSkinCss");//[@OPERATE@]
	}

	private static boolean isInsideFolder(String basePath,String filePath){
		try{
			File base=new File(basePath+"/").getCanonicalFile();
			File file=new File(filePath).getCanonicalFile();
			// Path.startsWith compares whole name elements, so /proj-old does not count as inside
			// /proj.
			return file.toPath().startsWith(base.toPath());
		}catch(IOException e){
			// A path that cannot be resolved counts as outside, so save stops.
			return false;
		}
	}

	public static void main(String[] args) {
	}
}
