/*
 * Builds the text of one CSS rule from a stored CSS record and its item list, both fetched through
 * loaders from the ThemesGenerator base. The selector may be prefixed with a column code, item
 * values may be swapped for parameter values, and image-like values are rewritten as url(...)
 * paths climbing getLevel directory levels.
 */
package com.solririx.themes.generator;

import com.solririx.themes.css.CssBean;
import com.solririx.themes.cssitem.CssItemBean;
import com.solririx.themes.loader.CssItemLoader;
import com.solririx.themes.loader.CssLoader;
import com.solririx.themes.params.ParamsValueBean;

import java.util.List;
import java.util.Map;

/**
 * 样式生成器
 *
 */
public class CssGenerator extends ThemesGenerator{
	/**
	 * Optional selector prefix; null or blank means none.
	 */
	private String columnCode;
	public CssGenerator() {		
	}

	public String generate(String cssId) {
		if(this.isNull(cssId)){
			System.out.println("this.isNull(cssId)");
			return NULL;			
		}
		CssLoader cssLoader = this.getCssLoader();
		CssBean cssBean = cssLoader.getCssBean(cssId);
		if(cssBean==null){
			return NULL;
		}
		CssItemLoader itemLoader = this.getCssItemLoader();
		List<CssItemBean> itemList = itemLoader.getCssItemList(cssId);
		if(itemList==null||itemList.size()==0){
			return NULL;
		}
		
		CssItemBean itemBean = null;
		String code = cssBean.getCssCode();
		String value = null;
		String itemVar = null;
		if(this.isNull(code)) return NULL;
		// A bare code gets a class dot: "box" becomes ".box", while ".box" or "#box" is kept.
		code = code.indexOf(".")==-1&&code.indexOf("#")==-1?"."+code:code;
		
		String columnCode = this.getColumnCode();
		columnCode = columnCode==null?"":columnCode.trim();
		if(!this.isNull(columnCode)){
			// The column code goes right after the first character, so ".box" with column code
			// "news" becomes ".news_box".
			code = code.substring(0,1)+columnCode+"_"+code.substring(1,code.length());
		}
		
		String desc = cssBean.getCssDesc();
		StringBuffer buffer = new StringBuffer();
		
		if(this.isFormat()){
			if(!this.isNull(desc)){
				buffer.append("\n").append("/* ").append(desc).append(" */");
			}
			buffer.append("\n");
		}
		Map<String,ParamsValueBean> paramsValueMap = this.getParamsValueMap();
		ParamsValueBean paramValueBean = null;
		buffer.append(code).append("{");
		int size = itemList.size();
		for(int i=0;i<size;i++){
			itemBean = itemList.get(i);
			code = itemBean.getItemCode();
			value = itemBean.getItemValue();
			itemVar = itemBean.getItemVar();
			// A parameter matching the item's variable overrides the stored value; with no map or
			// no match the stored value stays.
			paramValueBean = paramsValueMap==null?null:paramsValueMap.get(itemVar);
			if(paramValueBean!=null){
				value = paramValueBean.getValueContent();
			}
			// Items with an empty code or value are left out, so a rule can come out as just the
			// selector and braces.
			if(this.isNull(value)||this.isNull(code)) continue;
			if(this.isFormat()){
				buffer.append("\n\t");
			}
			// A value is made a url when the code names an image, or when its last "/" comes after
			// its first ".", as in "img.v2/bg" or "../a/b.png". The value is then prefixed with
			// one "../" per level. A value that is none or already a url is kept as it is.
			if(!"none".equalsIgnoreCase(value.trim())&&!value.trim().toLowerCase().startsWith("url(")&&(code.contains("-image")||(value.lastIndexOf("/")!=-1&&value.indexOf(".")!=-1&&value.lastIndexOf("/")>value.indexOf(".")))){
				// With level 2, code background-image and value img/bg.png this gives
				// url(../../img/bg.png).
				value = this.getRelativePath()+value;
				System.out.println();
				value = "url("+value+")";
			}
			buffer.append(code).append(":").append(value).append(";");
		}
		if(this.isFormat()){
			buffer.append("\n");
		}
		buffer.append("}");
		return buffer.toString();
	}

	public String getColumnCode() {
		return columnCode;
	}

	public void setColumnCode(String columnCode) {
		this.columnCode = columnCode;
	}
	
	/**
	 * 获取css的相对文件路径
	 * @return
	 */
	public String getRelativePath(){
		// Builds one "../" per level; a level of 0 or less gives the empty string.
		int level = this.getLevel();
		StringBuffer buffer = new StringBuffer();
		for(int i =0;i<level;i++){
			buffer.append("../");
		}
		return buffer.toString();
	}
	
	/**
	 * Demo that prints one formatted rule for a fixed CSS id.
	 */
	public static void main(String[] args) {
		CssGenerator generator = new CssGenerator();
		generator.setFormat(true);
		System.out.println(generator.generate("IOKLFBMMMOKKPJHGBLBIKCIEKAAFKGIGOBNAKFFFHKAKHOBJCAMLMNIPNCHGPFNI"));
	}
}
