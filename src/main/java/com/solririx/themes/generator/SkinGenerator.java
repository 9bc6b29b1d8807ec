/*
 * Generates stylesheet text for skins and writes per-column style.css files. generate loads a
 * skin, sorts its CSS records by showOrder and concatenates the rules a shared CssGenerator
 * produces for them. generateColumnSkin picks which skin a column uses by skin type, and
 * generateColumnCss writes that output into a folder named by system id and column code. The level
 * set before generate runs decides how many ../ steps image urls get.
 */
package com.solririx.themes.generator;

import com.solririx.portal.column.ColumnBean;
import com.solririx.themes.css.CssBean;
import com.solririx.themes.loader.ColumnLoader;
import com.solririx.themes.loader.CssLoader;
import com.solririx.themes.loader.SkinLoader;
import com.solririx.themes.params.ParamsValueBean;
import com.solririx.themes.skin.SkinBean;
import com.solririx.utils.PathFetcher;

import java.util.HashMap;
import java.util.List;

import tools.tool;

/**
 * 皮肤生成器
 *
 */
public class SkinGenerator extends ThemesGenerator{
	/**
	 * Passed on to CssGenerator as the selector prefix; it is set apart from the columnCode
	 * argument of generateColumnCss, which only names the folder.
	 */
	private String columnCode;
	public SkinGenerator() {		
	}

	public String generate(String skinId) {
		if(this.isNull(skinId)){
			System.out.println("this.isNull(skinId)");
			return "";			
		}
		SkinLoader skinLoader = this.getSkinLoader();
		SkinBean skinBean = skinLoader.getSkinBean(skinId);
		if(skinBean==null){
			System.out.println("skinBean==null");
			return "";
		}
		CssLoader cssLoader = this.getCssLoader();
		if(cssLoader==null){
			System.out.println("cssLoader==null");
			return "";
		}
		StringBuffer cssBuffer = new StringBuffer();
		// Records are looked up by the id stored on the loaded skin.
		List<CssBean> cssList = cssLoader.getCssList(skinBean.getSkinId());
		CssBean cssBean = null;
		CssGenerator cssGenerator = new CssGenerator();
		// One CssGenerator serves every record, copying this generator's themes id, level and
		// column code.
		cssGenerator.setThemesId(this.getThemesId());
		cssGenerator.setLevel(this.getLevel());
		cssGenerator.setColumnCode(this.getColumnCode());
		String cssContent = null;
		// An empty parameter map means every item keeps its stored value.
		cssGenerator.setParamsValueMap(new HashMap<String,ParamsValueBean>());//初始化一值替换参数
		if(cssList!=null&&cssList.size()>0){
			tool.sortList(cssList, "showOrder", false);
			int size = cssList.size();
			for(int i=0;i<size;i++){
				cssBean = cssList.get(i);
				
				System.out.println("getCssId=="+cssBean.getCssId()+",getCssCode="+cssBean.getCssCode());
				cssContent = cssGenerator.generate(cssBean.getCssId());
				// Records whose rule comes back empty are skipped, and the rest are joined with
				// nothing between them.
				if(this.isNull(cssContent)) continue;
				cssBuffer.append(cssContent);
			}
		}
		return cssBuffer.toString();
	}
	
	/**
	 * 生成栏目级样式
	 * @param sysId
	 * @param columnId
	 * @param columnCode
	 * @param skinType
	 * @return
	 */
	public String generateColumnCss(String sysId,String columnId,String columnCode,String skinType){
		// Any blank argument gives null without touching the file system.
		if(this.isNull(sysId)||this.isNull(columnId)||this.isNull(columnCode)||this.isNull(skinType)){
			return null;
		}
		columnCode = columnCode.trim();
		String projectPath = PathFetcher.getProjectAbsolutePath();
		String filePathAndName = CSS_RELATIVE_PATH+sysId+"/"+columnCode;		
		if(!tool.FileUtil.isExist(projectPath+filePathAndName)){
			tool.FileUtil.newFolder(projectPath+filePathAndName);
		}
		// The folder depth sets the level before generation, so url paths in the written CSS climb
		// back out of this folder.
		int level = this.getLevel(filePathAndName);
		this.setLevel(level);
		
		filePathAndName+="/style.css";
		// An existing style.css is returned as is and never rewritten, so a changed skin only
		// shows once the file is removed.
		if(tool.FileUtil.isExist(projectPath+filePathAndName)){
			return filePathAndName;
		}
		
		String cssContent = this.generateColumnSkin(columnId, skinType);
		if(this.isNull(cssContent)){
			return null;			
		}
		tool.FileUtil.newFile(projectPath+filePathAndName, cssContent);
		
			// The path returned is relative to the project path: CSS_RELATIVE_PATH followed by
			// sysId, columnCode and style.css.
			return filePathAndName;
		
	}
	
	public String generateColumnSkin(String columnId,String skinType){
		StringBuffer cssBuffer = new StringBuffer();
		if(this.isNull(columnId)||this.isNull(skinType)){
			return cssBuffer.toString();
		}
		ColumnLoader columnLoader = new ColumnLoader();
		ColumnBean columnBean = columnLoader.getColumnBean(columnId);
		if(columnBean==null){
			return cssBuffer.toString();
		}
		
		String skinId = null;
		
		// The type is matched without case; an unknown type leaves skinId null, and generate then
		// returns an empty string.
		if("columnSkin".equalsIgnoreCase(skinType.trim())){
			skinId = columnBean.getColumnSkin();
		}
		if("indexColumnSkin".equalsIgnoreCase(skinType.trim())){
			skinId = columnBean.getIndexColumnSkin();
		}
		if("viewColumnSkin".equalsIgnoreCase(skinType.trim())){
			skinId = columnBean.getViewColumnSkin();
		}
		if("listColumnSkin".equalsIgnoreCase(skinType.trim())){
			skinId = columnBean.getListColumnSkin();
		}
		cssBuffer.append(this.generate(skinId));
		
		return cssBuffer.toString();
	}

	public String getColumnCode() {
		return columnCode;
	}

	public void setColumnCode(String columnCode) {
		this.columnCode = columnCode;
	}
	
	/**
	 * Demo that prints the CSS for skin 106.
	 */
	public static void main(String[] args) {
		SkinGenerator gen = new SkinGenerator();
		String skinId = "106";
		System.out.println(gen.generate(skinId));
	}
}
