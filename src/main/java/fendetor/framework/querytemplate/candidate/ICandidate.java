/*
 * Contract for a source of query-condition metas: init loads them, then the getters return them
 * split into fixed, required, default, candidate and logical groups, along with the fix condition
 * tree.
 */
package fendetor.framework.querytemplate.candidate;

import java.util.List;

import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.querytree.QueryTree;

public abstract interface ICandidate {
	public abstract void init();

	public abstract QueryTree getFixConditionTree();

	public abstract boolean hasCandidateFilterMetas();

	public abstract List<FilterMeta> getFixConditionFilterMetas();

	public abstract List<FilterMeta> getRequiredFilterMetas();

	public abstract List<FilterMeta> getDefaultFilterMetas();

	public abstract List<FilterMeta> getCandidateFilterMetas();

	public abstract List<FilterMeta> getLogicalFilterMetas();

	public abstract List<FilterMeta> getAllDBMetas();

	public abstract QueryTree getFixTree();
}
