/*
 * A no-op ICandidate: init does nothing, and each list getter returns a new empty list, so callers
 * can add to a result without affecting anything.
 */
package fendetor.framework.querytemplate.candidate;

import java.util.ArrayList;
import java.util.List;

import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.querytree.QueryTree;

public class EmptyCandidate implements ICandidate {
	private static final long serialVersionUID = 1L;

	public List<FilterMeta> getCandidateFilterMetas() {
		return new ArrayList<FilterMeta>();
	}

	public List<FilterMeta> getDefaultFilterMetas() {
		return new ArrayList<FilterMeta>();
	}

	public List<FilterMeta> getFixConditionFilterMetas() {
		return new ArrayList<FilterMeta>();
	}

	public QueryTree getFixConditionTree() {
		return new QueryTree();
	}

	public List<FilterMeta> getLogicalFilterMetas() {
		return new ArrayList<FilterMeta>();
	}

	public List<FilterMeta> getRequiredFilterMetas() {
		return new ArrayList<FilterMeta>();
	}

	public List<FilterMeta> getAllDBMetas() {
		return new ArrayList<FilterMeta>();
	}

	public boolean hasCandidateFilterMetas() {
		return false;
	}

	public void init() {
	}

	public boolean isHasOrderMeta() {
		return false;
	}

	/**
	 * Unlike getFixConditionTree, which returns an empty tree, this returns null, so callers that
	 * read the fix tree must handle null.
	 */
	public QueryTree getFixTree() {
		return null;
	}
}
