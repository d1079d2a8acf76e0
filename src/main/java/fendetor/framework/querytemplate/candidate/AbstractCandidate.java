/*
 * Holds the state every candidate shares: the filter metas read from the template and the
 * fixed-condition tree. Subclasses fill allDBMetas first, then call registerDefaultValue and then
 * registerFixCondition, because both depend on those metas. The three list getters split the same
 * metas by their condition, required and fixed flags on every call, without caching.
 */
package fendetor.framework.querytemplate.candidate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.querytree.QueryTree;
import nc.vo.pub.query.QueryTempletTotalVO;

import fendetor.framework.querytemplate.editor.QueryConditionEditorContext;
import fendetor.framework.querytemplate.editor.VO2MetaConvertor;

public abstract class AbstractCandidate implements ICandidate {

	protected QueryConditionEditorContext context;
	protected QueryTempletTotalVO totalVO;

	/**
	 * This list object stays the same for the candidate's lifetime, and getAllDBMetas hands out
	 * this reference, so holders of it see every meta added later.
	 */
	protected List<FilterMeta> allDBMetas = new ArrayList<>();
	protected QueryTree fixTree = new QueryTree();

	/**
	 * Registers a default filter only for metas the editor manager has none for yet, so a value
	 * that is already registered is kept.
	 */
	protected void registerDefaultValue() {
		VO2MetaConvertor v2m = new VO2MetaConvertor(this.context);
		for (FilterMeta meta : this.allDBMetas) {
			IFilter filter = v2m.converDefaultMeta(meta, "");
			if ((filter != null) && (!this.context.getFilterEditorManager().isContainsDefaultValue(meta)))
				this.context.getFilterEditorManager().registerDafaultValue(meta, filter);
		}
	}

	protected void registerFixCondition() {
		// A fix tree stored on the template takes precedence; only when it is null is one built
		// from the metas through getFixConditionTree.
		QueryTree queryTree = this.totalVO.getTempletVO().getFixQueryTreeObject();
		if (queryTree != null)
			this.fixTree = queryTree;
		else
			this.fixTree = getFixConditionTree();
	}

	@Override
	public List<FilterMeta> getFixConditionFilterMetas() {
		List<FilterMeta> r = new ArrayList<FilterMeta>();
		for (Iterator<FilterMeta> i = this.allDBMetas.iterator(); i.hasNext();) {
			FilterMeta filterMeta = i.next();
			// Keeps metas flagged both fixed and condition; the required and default getters
			// exclude fixed metas, so a meta lands in at most one of the three lists, and
			// non-condition metas in none.
			if ((!(filterMeta.isFixCondition())) || (!(filterMeta.isCondition())))
				continue;
			r.add(filterMeta);
		}
		return r;
	}

	@Override
	public List<FilterMeta> getRequiredFilterMetas() {
		List<FilterMeta> r = new ArrayList<FilterMeta>();
		for (FilterMeta meta : this.allDBMetas) {
			if ((meta.isRequired()) && (meta.isCondition()) && (!(meta.isFixCondition()))) {
				r.add(meta);
			}
		}
		return r;
	}

	@Override
	public List<FilterMeta> getDefaultFilterMetas() {
		List<FilterMeta> r = new ArrayList<FilterMeta>();
		for (FilterMeta meta : this.allDBMetas) {
			if ((!(meta.isCondition())) || (meta.isRequired()) || (meta.isFixCondition()))
				continue;
			r.add(meta);
		}

		return r;
	}

	@Override
	public List<FilterMeta> getAllDBMetas() {
		return this.allDBMetas;
	}

	public void refreshCandiTree() {
	}

	@Override
	public QueryTree getFixTree() {
		return this.fixTree;
	}
}
