/*
 * Produces a system's stylesheet from loaded theme records. generateSystemCss makes sure the
 * output folder under the project path exists and sets the nesting level from that folder's depth.
 * It then returns an existing style.css at once, or writes the text returned by generate. generate
 * resolves a theme, either the preset themesId or the system's default, and stores the resolved id
 * back into themesId. It then appends CssGenerator output for each CSS record of that theme,
 * followed by SkinGenerator output for each of its skins. Each loader is created lazily by its
 * getter unless one is injected through its setter, and themesId and level carry over between
 * calls.
 */
package com.solririx.themes.generator;

import com.solririx.themes.css.CssBean;
import com.solririx.themes.definetype.DefineTypeBean;
import com.solririx.themes.loader.BackgroundLoader;
import com.solririx.themes.loader.CssItemLoader;
import com.solririx.themes.loader.CssLoader;
import com.solririx.themes.loader.CssVarsLoader;
import com.solririx.themes.loader.DefineTypeLoader;
import com.solririx.themes.loader.SelectableValueLoader;
import com.solririx.themes.loader.SkinLoader;
import com.solririx.themes.loader.SysConfigLoader;
import com.solririx.themes.loader.ThemesLoader;
import com.solririx.themes.params.ParamsValueBean;
import com.solririx.themes.skin.SkinBean;
import com.solririx.themes.themes.ThemesBean;
import com.solririx.utils.PathFetcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tools.tool;

public class ThemesGenerator {

	
	public static String NULL = "";
	
	protected ThemesLoader themesLoader = null;
	
	/**
	 * Empty until set or until generate picks a theme; generate overwrites it with the resolved
	 * theme's id, so a later getSelectableTypes call sees that theme.
	 */
	private String themesId = "";
	
	private String skinCode = "";
	
	private String basePath = "";
	
	/**
	 * Directory depth of the output folder below the project root, handed to CssGenerator and
	 * SkinGenerator; the default 4 equals what generateSystemCss computes for CSS_RELATIVE_PATH
	 * plus a system id.
	 */
	private int level = 4;
	
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getThemesId() {
		return themesId;
	}
	
	public String getBasePath() {
		return basePath;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	public void setThemesId(String themesId) {
		this.themesId = themesId;
	}

	/**
	 * Creates a ThemesLoader on first use unless one was injected with the setter; the other
	 * loader getters follow the same lazy pattern.
	 */
	public ThemesLoader getThemesLoader() {
		if(this.themesLoader == null){
			this.themesLoader = new ThemesLoader();
		}
		return themesLoader;
	}

	public void setThemesLoader(ThemesLoader themesLoader) {
		this.themesLoader = themesLoader;
	}

	public SkinLoader getSkinLoader() {
		if(this.skinLoader == null){
			this.skinLoader = new SkinLoader();
		}
		return skinLoader;
	}

	public void setSkinLoader(SkinLoader skinLoader) {
		this.skinLoader = skinLoader;
	}

	public SysConfigLoader getSysConfigLoader() {
		if(this.sysConfigLoader == null){
			this.sysConfigLoader = new SysConfigLoader();
		}
		return sysConfigLoader;
	}

	public void setSysConfigLoader(SysConfigLoader sysConfigLoader) {
		this.sysConfigLoader = sysConfigLoader;
	}

	public BackgroundLoader getBackgroundLoader() {
		if(this.backgroundLoader == null){
			this.backgroundLoader = new BackgroundLoader();
		}
		return backgroundLoader;
	}

	public void setBackgroundLoader(BackgroundLoader backgroundLoader) {
		this.backgroundLoader = backgroundLoader;
	}

	public CssLoader getCssLoader() {
		if(this.cssLoader == null){
			this.cssLoader = new CssLoader();
		}
		return cssLoader;
	}

	public void setCssLoader(CssLoader cssLoader) {
		this.cssLoader = cssLoader;
	}
	
	public CssItemLoader getCssItemLoader() {
		if(this.cssItemLoader == null){
			this.cssItemLoader = new CssItemLoader();
		}
		return cssItemLoader;
	}

	public void setCssItemLoader(CssItemLoader cssItemLoader) {
		this.cssItemLoader = cssItemLoader;
	}

	protected SkinLoader skinLoader = null;
	
	protected SysConfigLoader sysConfigLoader = null;
	
	protected BackgroundLoader backgroundLoader = null;
	
	protected CssLoader cssLoader = null;
	
	protected CssItemLoader cssItemLoader = null;

	protected SelectableValueLoader selectableValueLoader = null;

	protected CssVarsLoader cssVarsLoader = null;

	protected Map<String, ParamsValueBean> paramsValueMap = null;
	
	protected DefineTypeLoader defineTypeLoader = null;

	public DefineTypeLoader getDefineTypeLoader() {
		if(this.defineTypeLoader == null){
			this.defineTypeLoader = new DefineTypeLoader();
		}
		return defineTypeLoader;
	}

	public void setDefineTypeLoader(DefineTypeLoader defineTypeLoader) {
		this.defineTypeLoader = defineTypeLoader;
	}

	public Map<String, ParamsValueBean> getParamsValueMap() {
		return paramsValueMap;
	}

	public void setParamsValueMap(Map<String, ParamsValueBean> paramsValueMap) {
		this.paramsValueMap = paramsValueMap;
	}

	public CssVarsLoader getCssVarsLoader() {
		if(this.cssVarsLoader == null){
			this.cssVarsLoader = new CssVarsLoader();
		}
		return cssVarsLoader;
	}

	public void setCssVarsLoader(CssVarsLoader cssVarsLoader) {
		this.cssVarsLoader = cssVarsLoader;
	}

	public SelectableValueLoader getSelectableValueLoader() {
		if(this.selectableValueLoader == null){
			this.selectableValueLoader = new SelectableValueLoader();
		}
		return selectableValueLoader;
	}

	public void setSelectableValueLoader(SelectableValueLoader selectableValueLoader) {
		this.selectableValueLoader = selectableValueLoader;
	}

	/**
	 * Returns null until a theme id is known, so call generate or setThemesId first; otherwise
	 * lists the define types grouped under that theme id.
	 */
	public List<DefineTypeBean> getSelectableTypes(){
		String themesId = this.getThemesId();
		if(isNull(themesId)){
			return null;
		}
		List<DefineTypeBean> typeList = getDefineTypeLoader().getDefineTypeList(themesId);
		return typeList;
	}
	
	public static String CSS_RELATIVE_PATH = "/css/portal/website/";
	
	/**
	 * Returns the style.css path relative to the project root, for example
	 * /css/portal/website/ABC/style.css for sysId ABC. Returns null for a blank sysId, or when
	 * generate yields blank content, in which case no file is written.
	 */
	public String generateSystemCss(String sysId){
		if(isNull(sysId)){
			return null;
		}
		
		String projectPath = PathFetcher.getProjectAbsolutePath();
		String filePathAndName = CSS_RELATIVE_PATH+sysId;
		
		boolean exists = tool.FileUtil.isExist(projectPath+filePathAndName);
		if(!exists){
			tool.FileUtil.newFolder(projectPath+filePathAndName);
		}
		
		// Level is taken from the folder path before the file name is appended, so
		// /css/portal/website/ABC gives 4.
		this.setLevel(getLevel(filePathAndName));
		
		filePathAndName += "/style.css";
		// An existing file is returned as is, so later theme changes do not reach a system whose
		// stylesheet was already written; only removing the file makes the next call regenerate
		// it.
		exists = tool.FileUtil.isExist(projectPath+filePathAndName);
		if(exists){
			return filePathAndName;
		}
		
		// generate returns an empty string when no theme is found, which isNull treats as blank.
		String cssContent = generate(sysId);
		if(isNull(cssContent)){
			return null;
		}
		System.out.println("projectPath+filePathAndName:"+projectPath+filePathAndName);
		tool.FileUtil.newFile(projectPath+filePathAndName, cssContent);
		
		return filePathAndName;
		
	}

	/**
	 * Counts path segments after turning backslashes into slashes and collapsing doubled, tripled
	 * and quadrupled slashes to one, and a path with no slash is level 0. For example,
	 * /css/portal/website/ABC splits into five parts, the first of them empty, and the leading
	 * slash brings the count down to 4.
	 */
	public int getLevel(String relativePath){
		relativePath = relativePath.replaceAll("\\\\", "/");
		relativePath = relativePath.replaceAll("////", "/");
		relativePath = relativePath.replaceAll("///", "/");
		relativePath = relativePath.replaceAll("//", "/");
		
		if(relativePath.indexOf("/") == -1){
			return 0;
		}
		
		String[] temp = relativePath.split("/");
		int level = temp.length;
		if(relativePath.startsWith("/")){
			level --;
		}
		if(relativePath.endsWith("/")){
			level --;
		}
		return level;
	}
	
	/**
	 * Resolves the theme and stores its id, then concatenates CSS from every CSS record owned by
	 * the theme followed by every skin of the theme. Returns an empty string when no theme is
	 * found.
	 */
	public String generate(String sysId) {
		String themesId = this.getThemesId();
		ThemesBean themesBean = null;
		System.out.println("sysId="+sysId+",themesId=="+themesId);
		// Without a preset theme id, the system's default theme is used.
		if(isNull(themesId)){
			themesBean = this.getSystemDefaultThemesBean(sysId);
		}else{
			ThemesLoader themesLoader = getThemesLoader();
			if(themesLoader == null){
				System.out.println("themesLoader==null");
				return "";
			}
			themesBean = themesLoader.getThemesBean(themesId);
		}
		if(themesBean == null){
			System.out.println("themesBean==null");
			return "";
		}
		// Takes the id from the loaded bean and saves it, so the skin generator and later calls
		// use the resolved theme.
		themesId = themesBean.getThemesId();
		System.out.println("\n\n\n\n\n sysId="+sysId+",themesId=="+themesId);
		this.setThemesId(themesId);
		
		CssLoader cssLoader = this.getCssLoader();
		if(cssLoader == null){
			System.out.println("cssLoader==null");
			return "";
		}
		
		StringBuffer cssBuffer = new StringBuffer();
		// The theme id is passed as the ownerId group key of CssLoader.
		List<CssBean> cssList = cssLoader.getCssList(themesBean.getThemesId());
		CssBean cssBean = null;
		// One generator serves all CSS records, with the current level and an empty parameter map.
		CssGenerator cssGenerator = new CssGenerator();
		cssGenerator.setLevel(this.getLevel());
		cssGenerator.setParamsValueMap(new HashMap<String,ParamsValueBean>());
		String cssContent = null;
		if(cssList != null && cssList.size() > 0){
			// Ordered by showOrder through tool.sortList before concatenation, so output order
			// follows that field.
			tool.sortList(cssList, "showOrder", false);
			int size = cssList.size();
			for(int i=0;i<size;i++){
				cssBean = cssList.get(i);
				cssContent = cssGenerator.generate(cssBean.getCssId());
				
				// Blank or "null" fragments are skipped rather than appended.
				if(!isNull(cssContent)){
					cssBuffer.append(cssContent);
				}
			}
		}
		
		// If no skin loader is available, the CSS collected so far is still returned.
		SkinLoader skinLoader = this.getSkinLoader();
		if(skinLoader == null){
			System.out.println("skinLoader==null");
			return cssBuffer.toString();
		}
		
		List<SkinBean> skinList = skinLoader.getSkinList(themesId);
		if(skinList != null && skinList.size() > 0){
			tool.sortList(skinList, "showOrder", false);
			SkinBean skinBean = null;
			// Skins get a separate generator, which also receives the resolved theme id.
			SkinGenerator skinGenerator = new SkinGenerator();
			skinGenerator.setLevel(this.getLevel());
			skinGenerator.setThemesId(this.getThemesId());
			skinGenerator.setParamsValueMap(new HashMap<String,ParamsValueBean>());
			int size = skinList.size();
			for(int i=0;i<size;i++){
				skinBean = skinList.get(i);
				cssContent = skinGenerator.generate(skinBean.getSkinId());
				if(!isNull(cssContent)){
					cssBuffer.append(cssContent);
				}
			}
		}
		
		return cssBuffer.toString();
	}
	
	/**
	 * Picks the first of the system's themes whose isDefault is "1", or the first theme in loader
	 * order if none is marked. Returns null for a blank sysId or when the system has no themes.
	 */
	public ThemesBean getSystemDefaultThemesBean(String sysId){
		if(isNull(sysId)){
			return null;
		}
		ThemesLoader themesLoader = getThemesLoader();
		if(themesLoader == null){
			return null;
		}
		List<ThemesBean> themesList = themesLoader.getThemesList(sysId);
		if(themesList==null||themesList.size()==0){
			System.out.println("themesList==null||themesList.size()==0"+(themesList == null ? 0 : themesList.size()));
			return null;
		}
		ThemesBean themesBean = null;
		
		int size = themesList.size();
		for(int i=0;i<size;i++){
			themesBean = themesList.get(i);
			if("1".equals(themesBean.getIsDefault())){
				return themesBean;
			}
		}
		return themesList.get(0);
	}
	
	/**
	 * True for null, for the empty string, or for text that trims to "null" in any letter case,
	 * such as " NULL ". Whitespace-only text such as "  " counts as not null.
	 */
	public boolean isNull(String value){
		if(value == null || "".equals(value) || "null".equalsIgnoreCase(value.trim())){
			return true;
		}
		return false;
	}

	private boolean format = true;

	public boolean isFormat() {
		return format;
	}

	public void setFormat(boolean format) {
		this.format = format;
	}

	private StringBuffer cssBuffter = null;

	public StringBuffer getCssBuffter() {
		if(cssBuffter == null){
			cssBuffter = new StringBuffer();
		}
		return cssBuffter;
	}

	public void setCssBuffter(StringBuffer cssBuffter) {
		this.cssBuffter = cssBuffter;
	}

	/**
	 * Generates or locates the stylesheet for a fixed system id and prints the returned path.
	 */
	public static void main(String[] args) {
		
		ThemesGenerator gen = new ThemesGenerator();
		System.out.println(gen.generateSystemCss("EthERNetPortal"));
		
	}
}
