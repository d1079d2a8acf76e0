/*
 * Holds the settings shared by the query condition editor: the metadata list, layout style,
 * template info, data-power hooks, a QueryTempletTotalVO processor and table flags. All of these
 * are plain fields behind getters and setters that do no checking. The context builds its own
 * FilterEditorManager when it is constructed and passes itself in, so the manager and the context
 * start out linked. VO2MetaConvertor reads isMultiTB from this context when it converts condition
 * VOs, so that flag must be set before any conversion. Defaults are layout QUERY_DIALOG,
 * quick-area reload on, timezone text "GMT+08:00", a fresh TemplateInfo, and null for the metadata
 * list, the processors and the function node.
 */
package fendetor.framework.querytemplate.editor;

import java.util.List;

import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.querytree.datapower.IDataPowerAttrFilter;

import fendetor.framework.web.querytemplet.TemplateInfo;

/**
 * context of the query condition editor
 */
public class QueryConditionEditorContext {
	// create instance of filterEditorManager
	private FilterEditorManager filterEditorManager = new FilterEditorManager(
			this);

	// processor of QueryTempletTotalVO
	private IQueryTemplateTotalVOProcessor QTTVOprocessor = null;
	 
	// Datapower Enable judger
	private IDataPowerEnableJudger dataPowerEnableJudger = null;
	// Datapower Field filter
	private IDataPowerAttrFilter datapowerAttrFilter = null;
	// templateInfo
	private TemplateInfo templateInfo = new TemplateInfo();
	
	private boolean isWithTBname = true;
	/**
	 * False unless setMultiTB is called; VO2MetaConvertor passes this value to convertVO2Meta and
	 * convertVO2MDMeta.
	 */
	private boolean isMultiTB = false;

	// NC timezone
	private String nctz = "GMT+08:00";

	// meta list
	private List<FilterMeta> filterMetas = null;

	// layout style
	private LayoutStyle layoutStyle = LayoutStyle.QUERY_DIALOG;

	// reload quick area flag
	private boolean reloadQuickAreaValue = true;

	// function node code
	private String funcNode = null;

	private int sysFuncType = 0;

	public boolean isMultiTB() {
		return isMultiTB;
	}

	public void setMultiTB(boolean isMultiTB) {
		this.isMultiTB = isMultiTB;
	}

	public boolean isWithTBname() {
		return isWithTBname;
	}

	public void setWithTBname(boolean isWithTBname) {
		this.isWithTBname = isWithTBname;
	}

	public FilterEditorManager getFilterEditorManager() {
		return filterEditorManager;
	}

	public TemplateInfo getTempInfo() {
		return templateInfo;
	}

	/**
	 * Replaces the TemplateInfo created in the field initializer; null is accepted and getTempInfo
	 * will then return it.
	 */
	public void setTempInfo(TemplateInfo templateParaVo) {
		this.templateInfo = templateParaVo;
	}

	/**
	 * Only stores the given manager; unlike the initial one, it is not constructed here with this
	 * context.
	 */
	public void setFilterEditorManager(FilterEditorManager filterEditorManager) {
		this.filterEditorManager = filterEditorManager;
	}

	public IQueryTemplateTotalVOProcessor getQTTVoProcessor() {
		return QTTVOprocessor;
	}

	public void setQTTVoProcessor(IQueryTemplateTotalVOProcessor processor) {
		this.QTTVOprocessor = processor;
	}

	public IDataPowerEnableJudger getDataPowerEnableJudger() {
		return dataPowerEnableJudger;
	}

	public void setDataPowerEnableJudger(
			IDataPowerEnableJudger dataPowerEnableJudger) {
		this.dataPowerEnableJudger = dataPowerEnableJudger;
	}

	public IDataPowerAttrFilter getDatapowerAttrFilter() {
		return datapowerAttrFilter;
	}

	public void setDatapowerAttrFilter(
			IDataPowerAttrFilter datapowerAttrFilter) {
		this.datapowerAttrFilter = datapowerAttrFilter;
	}

	/**
	 * Null until setFilterMetas is called; the list is kept by reference, so later changes the
	 * caller makes to it show through here.
	 */
	public List<FilterMeta> getFilterMetas() {
		return filterMetas;
	}

	public void setFilterMetas(List<FilterMeta> filterMetas) {
		this.filterMetas = filterMetas;
	}

	public LayoutStyle getLayoutStyle() {
		return layoutStyle;
	}

	public void setLayoutStyle(LayoutStyle style) {
		this.layoutStyle = style;
	}

	public boolean isReloadQuickAreaValue() {
		return reloadQuickAreaValue;
	}

	public void setReloadQuickAreaValue(boolean reloadQuickAreaValue) {
		this.reloadQuickAreaValue = reloadQuickAreaValue;
	}

	public String getFuncNode() {
		return funcNode;
	}

	/**
	 * Setter for the value that getFuncNode returns, even though the names differ.
	 */
	public void setFuncode(String funcode) {
		this.funcNode = funcode;
	}

	public int getSysFuncType() {
		return sysFuncType;
	}

	public void setSysFuncType(int sysFuncType) {
		this.sysFuncType = sysFuncType;
	}

	public String getNctz() {
		return nctz;
	}

	/**
	 * Stored as raw text with no check of its format.
	 */
	public void setNctz(String nctz) {
		this.nctz = nctz;
	}
}
