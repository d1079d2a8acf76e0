/*
 * The two ways the query template can be shown; the editor context defaults to QUERY_DIALOG.
 */
package fendetor.framework.querytemplate.editor;

public enum LayoutStyle {
	
	QUERY_DIALOG, // 以对话框形式显示查询模板
	QUERY_AREA // 以快速区域形式显示查询模板

}
