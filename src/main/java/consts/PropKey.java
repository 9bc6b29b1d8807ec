/*
 * Holds the operation names that are looked up in operations.xml, such as skinLoader and
 * userThemesLoader. Each value must match an operation's name attribute exactly, because the
 * lookup is a plain map get.
 */
package consts;

/**
 * 操作配置名称:每个加载器的操作及其查询同名
 */
public class PropKey
{
	public static final String _THEMES_SQL_LOADER_OPERATION="themesLoader";
	public static final String _BACKGROUND_SQL_LOADER_OPERATION="backgroundLoader";
	public static final String _COLUMN_SQL_LOADER_OPERATION="columnLoader";
	public static final String _CSS_SQL_LOADER_OPERATION="cssLoader";
	public static final String _CSS_ITEM_SQL_LOADER_OPERATION="cssItemLoader";
	public static final String _CSS_VARS_SQL_LOADER_OPERATION="cssVarsLoader";
	public static final String _DEFINE_TYPE_SQL_LOADER_OPERATION="defineTypeLoader";
	public static final String _SELECTABLE_VALUE_SQL_LOADER_OPERATION="selectableValueLoader";
	public static final String _SKIN_SQL_LOADER_OPERATION="skinLoader";
	public static final String _SYS_CONFIG_SQL_LOADER_OPERATION="sysConfigLoader";
	public static final String _THEMES_PARAMS_SQL_LOADER_OPERATION="themesParamsLoader";
	/**
	 * getOperationConfig returns null for a value that matches no configured operation.
	 */
	public static final String _USER_THEMES_SQL_LOADER_OPERATION="userThemesLoader";
}
