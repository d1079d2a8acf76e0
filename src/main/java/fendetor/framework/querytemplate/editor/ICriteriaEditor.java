package fendetor.framework.querytemplate.editor;

import java.util.List;

import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.IFilterMeta;
import nc.ui.querytemplate.querytree.QueryTree;

/**
 * Manages the set of filters behind one criteria object.
 */
public interface ICriteriaEditor {

	/**
	 * 根据filterMeta添加一个查询条件
	 * @param filterMeta
	 */
	public void addFilter(IFilterMeta filterMeta);
	
	/**
	 * 初始化查询条件，如果是继续使用原来的ICriteria得到的实例，
	 * 那么clone下再使用，否则不需要
	 * @param criteria
	 */
	public void setCriteria(ICriteria criteria);
	
	/**
	 * 获取该编辑器的ICriteria实例
	 * @return
	 */
	public ICriteria getCriteria();
	
	/**
	 * 获取指定fieldCode的查询条件
	 * @param filterCode
	 * @return
	 */
	public List<IFilter> getFiltersByFieldCode(String filterCode);
	
	/**
	 * @param filterToClearData
	 */
	public void clearData(IFilter filterToClearData);
	
	/**
	 * @param filterToSetData
	 * @param firstvalue
	 * @param secondvalue
	 */
	public void setFilterValue(IFilter filterToSetData, String firstvalue, String secondvalue);
	
	/**
	 * 移除指定fieldCode的查询条件
	 * @param fieldCode
	 */
	public void removeFilterByFieldCode(String fieldCode);

	/**
	 * 在指定的节点下添加一个组合条件（二级层次）
	 * @param parentNode
	 * @return 返回新添加的子节点对象
	 */
	public QueryTree.QueryTreeNode addSubQueryTree(QueryTree.QueryTreeNode parentNode);

	/**
	 * 清空查询条件数据
	 */
	public void clearData();

}
