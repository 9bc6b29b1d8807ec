/*
 * Turns page markup and stylesheet text into a registry of CSS class names mapped to their
 * declarations. extractStyle replaces each inline style attribute with a generated styleClass
 * name. extractCss strips style blocks from a page and parses their rules, extractClass registers
 * names used in class attributes with no declarations, and extractCssFile parses a whole
 * stylesheet. All four write into the same classNameList and styleArrayMap, where the first
 * registration of a name wins, so the order of calls decides which declarations a repeated name
 * keeps. The name counter and the inline-style maps persist across calls on one instance.
 */
package com.solririx.themes.extractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import tools.tool;

/**
 * 样式提取器
 *
 */
public class StyleExtractor {
	/**
	 * Set of inline style texts already seen by extractStyle, keyed and valued by the same
	 * lowercased, trimmed text; only its keys are consulted.
	 */
	protected Map<String, String> filtMap = new HashMap<String, String>();
	/**
	 * Maps each inline style text to the class name generated for it, so a repeated style reuses
	 * one name.
	 */
	protected Map<String, String> nameFiltMap = new HashMap<String, String>();
	/**
	 * Class names in the order they were first registered by any of the extract methods.
	 */
	protected List<String> classNameList = new ArrayList<String>();
	/**
	 * Maps each class name to its declarations split on ";", so an entry may hold
	 * whitespace-padded pieces; extractClass stores an empty array for names it only sees in
	 * markup.
	 */
	protected Map<String, String[]> styleArrayMap = new HashMap<String, String[]>();
	public List<String> getClassNameList() {
		return classNameList;
	}
	public void setClassNameList(List<String> classNameList) {
		this.classNameList = classNameList;
	}
	public Map<String, String[]> getStyleArrayMap() {
		return styleArrayMap;
	}
	/**
	 * Replacing the map does not clear filtMap or nameFiltMap, so extractStyle keeps reusing names
	 * it generated earlier even when the new map lacks them.
	 */
	public void setStyleArrayMap(Map<String, String[]> styleArrayMap) {
		this.styleArrayMap = styleArrayMap;
	}

	/**
	 * Counter behind generated names; it only grows, so names stay distinct across all pages
	 * handled by one instance.
	 */
	protected int pageClassIndex = 0;	
	public StyleExtractor() {

	}
	
	/**
	 * 判断字符串是否为空
	 * @param str
	 * @return
	 */
	public boolean isNull(String str){
		// Only null, the empty string, or the word null in any case with surrounding whitespace
		// count as empty; a whitespace-only string such as " " does not.
		if(str==null||"".equals(str)||"null".equalsIgnoreCase(str.trim())){
			return true;
		}
		return false;
	}
	
	/**
	 * 提取页面中的风格
	 * 1、实现将页面中的非样式类抽象出来形成单独样式类，并添加到css中
	 * 2、将页面中定义的css样式添加到css中去
	 * @param content  		页面内容
	 * @param relativePath 	页面文件相对于web发布根路径的路径
	 * @return
	 */
	public String extractStyle(String content,String relativePath){
		// Throws StringIndexOutOfBoundsException when relativePath has no "."; the path is cut at
		// its first dot, so "/jsp/a/footer.jsp" becomes "/jsp/a/footer" and the suffix becomes
		// "_jsp_a_footer".
		if(isNull(content)) return content;
		relativePath = relativePath.substring(0, relativePath.indexOf("."));
		String styleCommonName = relativePath.replaceAll("/", "_");
		String startFlag = "style=\"";
		String endFlag = "\"";
		String styleName = "";
		String orgContent = content;
		// Searches run on a lowercased copy while edits go to orgContent, so STYLE="..." is
		// matched too; the copy is rebuilt after each edit to keep the two in step.
		content = orgContent.toLowerCase();
		String style = "";
		int startIndex = 0;
		int conStartIndex = 0;
		int endIndex = 0;
		
		while(true){
			startIndex = content.indexOf(startFlag,endIndex);
			if(startIndex==-1) break;
			conStartIndex = startIndex+startFlag.length();
			endIndex = content.indexOf(endFlag,conStartIndex);
			// An unclosed attribute stops the scan, leaving it and everything after it unchanged.
			if(endIndex==-1||conStartIndex>endIndex){
				break;				
			}
			
			style = content.substring(conStartIndex, endIndex);
			// The key is the lowercased, trimmed text, so "Color:Red" and "color:red " share one
			// class; an empty attribute becomes the key "" and still gets a name.
			style = isNull(style)?"":style.trim();
			
			if(filtMap.get(style)==null){
				pageClassIndex+=1;
				// With relativePath "/jsp/a/footer.jsp" and the counter at 2, a new style becomes
				// "clxx_3_jsp_a_footer".
				styleName = "clxx_"+pageClassIndex+styleCommonName;//获取样式类名
				filtMap.put(style, style);
				nameFiltMap.put(style, styleName);
				classNameList.add(styleName);
				styleArrayMap.put(styleName, style.split(";"));
			}else{
				styleName = nameFiltMap.get(style);
			}
			
			// Replaces from the s of style=" up to but not including the closing quote, so
			// style="color:red" becomes styleClass="clxx_1_jsp_a_footer" with that quote kept; the
			// inserted leading space doubles any space already before the attribute.
			orgContent = orgContent.substring(0,startIndex)+" styleClass=\""+styleName+orgContent.substring(endIndex,orgContent.length());
			
			content = orgContent.toLowerCase();
			// Scanning restarts from 0; the inserted styleClass=" does not contain style=" so a
			// rewritten attribute is not matched again.
			startIndex = 0;
			conStartIndex = 0;
			endIndex = 0;
		}
		return orgContent;
	}
	
	/**
	 * 单独从页面代码中提取css并保存到css映射表中
	 * @param content
	 * @return
	 */
	public String extractCss(String content){
		if(isNull(content)) return content;
		// Runs of spaces are collapsed before matching; a block starts at "<style" and its rules
		// after the next ">", so a tag with attributes such as type="text/css" is found too.
		content = content.replaceAll(" +"," ");
		String orgContent = content;
		// Rules are read from the lowercased copy, so selectors and declarations are stored
		// lowercased, while the returned page keeps its case apart from the collapsed spaces.
		content = orgContent.toLowerCase();
		String startFlag = "<style";
		String endFlag = "</style>";
		String styleName = "";
		String style = "";
		String[] styleContent = null;
		String[] styles = null;
		int startIndex = 0;
		int conStartIndex = 0;
		int endIndex = 0;
		
		while(true){
			startIndex = content.indexOf(startFlag,endIndex);
			if(startIndex==-1) break;
			conStartIndex = content.indexOf(">",startIndex)+1;
			endIndex = content.indexOf(endFlag,conStartIndex);
			if(endIndex==-1||conStartIndex>endIndex){
				break;				
			}
			
			style = content.substring(conStartIndex, endIndex);
			style = isNull(style)?"":style.trim();
			// A block with no rules is still removed from the page, but registers nothing.
			if(isNull(style)){
				orgContent = orgContent.substring(0,startIndex)+orgContent.substring(endIndex+endFlag.length(),orgContent.length());
				content = orgContent.toLowerCase();
				startIndex = 0;
				conStartIndex = 0;
				endIndex = 0;
				continue;
			}
			
			// Each rule is cut at }; a piece counts only if it splits on { into exactly two parts,
			// so a nested block such as @media a{.b{x:y}} registers nothing.
			styles = style.split("\\}");
			if(styles.length>0){
				for(int i = 0;i<styles.length;i++){		
					styleContent = styles[i].split("\\{");
					
					if(styleContent.length==2){
						styleName = styleContent[0];
						styleName = styleName==null?"":styleName.trim();
						style = styleContent[1];
						
						char firstChar = styleName.length()>0?styleName.charAt(0):'0';
						// A selector not starting with an ASCII letter loses its first character,
						// so ".menu" becomes "menu" and "#top" becomes "top", while "div p" is
						// kept whole.
						if((firstChar<'A'||firstChar>'Z')&&(firstChar<'a'||firstChar>'z')){
							styleName = styleName.substring(1,styleName.length());
						}
						// An existing entry wins, so a class registered by an earlier call or an
						// earlier rule keeps its declarations.
						if(styleArrayMap.get(styleName)==null){
							classNameList.add(styleName);
							styleArrayMap.put(styleName, style.split(";"));
						}
					}
				}
			}
			
			// Removes everything from <style through </style>, then rescans from the start of the
			// shortened page.
			orgContent = orgContent.substring(0,startIndex)+orgContent.substring(endIndex+endFlag.length(),orgContent.length());
			content = orgContent.toLowerCase();
			startIndex = 0;
			conStartIndex = 0;
			endIndex = 0;
		}
		return orgContent;
	}
	
	/**
	 * 单独从页面代码中提取样式类并保存到css映射表中
	 * @param content
	 */
	public void extractClass(String content){
		if(isNull(content)) return;
		Pattern pattern = Pattern.compile("\\s+");
		String startFlag = "class=\"";
		String endFlag = "\"";
		// Class names are stored lowercased; an attribute such as class="a b" gives the keys "a" and "b".
		String tempContent = content.toLowerCase();
		int startIndex = 0;
		int endIndex = 0;
		String styleName = "";
		String[] styleNames = null;
		while(true){
			
			startIndex = tempContent.indexOf(startFlag,endIndex);
			if(startIndex==-1) break;
			startIndex = startIndex+startFlag.length();
			// The next search starts at this closing quote, so each attribute is read once and the
			// scan moves forward.
			endIndex = tempContent.indexOf(endFlag,startIndex);
			if(endIndex==-1){
				break;				
			}
			
			styleNames = pattern.split(tempContent.substring(startIndex, endIndex).trim());
			for(int i = 0;i<styleNames.length;i++){
				styleName = styleNames[i];
				// Empty pieces, as from class="", are skipped.
				if(styleName.length()>0&&styleArrayMap.get(styleName)==null){
					classNameList.add(styleName);
					styleArrayMap.put(styleName, new String[]{});
				}
			}
			
		}
		return;
	}
	
	/**
	 * 从css文件中提取css样式
	 * @param content
	 */
	public void extractCssFile(String content){
		if(isNull(content)) return;
		content = content.replaceAll(" +"," ");
		content = content.toLowerCase();
		String styleName = "";
		String style = content;
		String[] styleContent = null;
		String[] styles = null;
		
			
			styles = style.split("}");
			if(styles.length>0){
				for(int i = 0;i<styles.length;i++){		
					styleContent = styles[i].split("\\{");
					
					if(styleContent.length==2){
						styleName = styleContent[0];
						styleName = styleName==null?"":styleName.trim();
						if(styleName.startsWith(" ")){
							styleName = styleName.substring(1,styleName.length());							
						}
						style = styleContent[1];
						
						char firstChar = styleName.length()>0?styleName.charAt(0):'0';
						if((firstChar<'A'||firstChar>'Z')&&(firstChar<'a'||firstChar>'z')){
							styleName = styleName.substring(1,styleName.length());
						}
						if(styleArrayMap.get(styleName)==null){
							classNameList.add(styleName);
							styleArrayMap.put(styleName, style.split(";"));
						}
					}
				}
			}
			
		
		return;
	}
	
	
	/**
	 * Demo: reads one page from a fixed absolute path, takes the part from /jsp/ on as the
	 * relative path, rewrites inline styles and then pulls out style blocks, leaving the parsed
	 * rules in the extractor's maps.
	 */
	public static void main(String[] args) {
		StyleExtractor extractor = new StyleExtractor();
		String pagePath = "C:/MEWSpace/myportal/WebRoot/jsp/wsites/EthERNetPortal/common/footer.jsp";
		String content = tool.FileUtil.readFile(pagePath);
		String relativePath = pagePath.substring(pagePath.indexOf("/jsp/"), pagePath.length());
		
		content = extractor.extractStyle(content, relativePath);
		
		extractor.extractCss(content);
	}
}
