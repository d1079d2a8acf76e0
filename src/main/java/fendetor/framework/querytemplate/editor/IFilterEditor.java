/*
 * Contract for an editor that exchanges a complete IFilter with the UI and can clear the values
 * entered in it.
 */
package fendetor.framework.querytemplate.editor;

import nc.ui.querytemplate.filter.IFilter;

public interface IFilterEditor {
	
	/**
	 * @throws IllegalArgumentException
	 *             如果发现不合法数据
	 */
	public abstract IFilter getFilter();
	
	public abstract void setFilter(IFilter filter);
	
	/**
	 * 清除所有属性的值，只保留算子栏位等信息
	 */
	public abstract void clearData();

}
