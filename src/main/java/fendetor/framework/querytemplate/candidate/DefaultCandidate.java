/*
 * Builds filter metas from the template's used condition VOs and groups them for the query
 * condition editor. The constructor publishes the live meta list to the context before it is
 * filled; init then converts the VOs, registers defaults and resolves the fix tree, in that order.
 * Candidate metas are those that are neither fixed nor required, and collecting them also binds
 * composite metas to their active and passive fields. createCandidateTreeModel lays the metas out
 * flat or grouped by table.
 */
package fendetor.framework.querytemplate.candidate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.querytree.QueryTree;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.QueryTempletTotalVO;
import nc.vo.querytemplate.CompositeMetaVO;

import fendetor.framework.querytemplate.editor.QueryConditionEditorContext;
import fendetor.framework.querytemplate.editor.VO2MetaConvertor;

public class DefaultCandidate extends AbstractCandidate {
	private String rootdispname = NCLangRes4VoTransl.getNCLangRes().getStrByID("0020nccloud_pub_0",
			"00020001-0480");

	protected boolean hasOrderMeta = false;

	public DefaultCandidate(QueryTempletTotalVO totalVO,
			QueryConditionEditorContext context) {
		this.totalVO = totalVO;
		this.context = context;
		// This is the same list object that initMetas fills later, so the context sees the metas
		// once init runs.
		this.context.setFilterMetas(getAllDBMetas());
	}

	public void init() {
		initMetas();
		registerDefaultValue();
		registerFixCondition();
	}

	protected void initMetas() {
		this.allDBMetas.addAll(templateVO2Meta(this.totalVO));
	}

	private boolean isCandidateMeta(FilterMeta meta) {
		// Runs for every meta, including ones that are then rejected. A fixed or required VO and
		// its editable copy share a field code, so the copy, which is checked later, ends up bound
		// to the composite.
		processCompositeMeta(meta);
		return ((!(meta.isFixCondition())) && (!(meta.isRequired())));
	}

	private void processCompositeMeta(FilterMeta meta) {
		if (this.context.getTempInfo().getComposeVos() == null) {
			return;
		}
		List<CompositeMetaVO> compList = this.context.getTempInfo().getComposeVos();
		for (CompositeMetaVO compsemetavo : compList) {
			// A meta that matches the active code is not also checked against the passive code.
			if (compsemetavo.getActiveFieldCode().equals(meta.getFieldCode()))
				compsemetavo.setActiveFiltermeta(meta);
			else if (compsemetavo.getPassiveFieldCode().equals(meta.getFieldCode()))
				compsemetavo.setPassiveFiltermeta(meta);
		}
	}

	protected DefaultTreeModel createCandidateTreeModel(List<FilterMeta> allMetas) {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(getRootdispname());

		// Single-table templates list every meta directly under the root; multi-table templates
		// group the metas by table name.
		if (!(this.context.isMultiTB())) {
			for (Iterator<FilterMeta> i = allMetas.iterator(); i.hasNext();) {
				FilterMeta meta = i.next();
				root.add(new CandidateNode(meta));
			}
		} else {
			HashMap<String, DefaultMutableTreeNode> tNodeList = new HashMap<String, DefaultMutableTreeNode>();
			ArrayList<FilterMeta> noTBnameList = new ArrayList<FilterMeta>();
			for (Iterator<FilterMeta> i = allMetas.iterator(); i.hasNext();) {
				FilterMeta meta = i.next();
				// Metas without a table name are held back and appended after all table nodes. For
				// example, metas A(t1), B(none), C(t2), D(t1) give root children t1[A,D], t2[C],
				// B.
				if ((meta.getTableName() == null) || (meta.getTableName().length() <= 0)) {
					noTBnameList.add(meta);
				} else if (!(tNodeList.containsKey(meta.getTableName()))) {
					DefaultMutableTreeNode tableNode = new DefaultMutableTreeNode(meta.getTableName());
					tNodeList.put(meta.getTableName(), tableNode);
					tableNode.add(new CandidateNode(meta));
					root.add(tableNode);
				} else {
					tNodeList.get(meta.getTableName()).add(new CandidateNode(meta));
				}

			}

			for (FilterMeta meta : noTBnameList) {
				root.add(new CandidateNode(meta));
			}
		}

		return new DefaultTreeModel(root);
	}

	/**
	 * Shows only the field name when the context hides table names; otherwise it shows the user
	 * object's own text.
	 */
	private class CandidateNode extends DefaultMutableTreeNode {
		private FilterMeta meta = null;

		public CandidateNode(Object userObject) {
			super(userObject);
		}

		public CandidateNode(FilterMeta meta) {
			super(meta);
			this.meta = meta;
		}

		public String toString() {
			if (!(DefaultCandidate.this.context.isWithTBname())) {
				return this.meta.getFieldName();
			}
			return super.toString();
		}
	}

	public QueryTree getFixConditionTree() {
		QueryTree fixTree = new QueryTree();
		List<FilterMeta> fixMetas = getFixMetas();
		for (FilterMeta meta : fixMetas) {
			// Each fix meta gets a new filter editor from the manager, and the tree receives that
			// editor's current filter, in display-sequence order.
			fixTree.addFilter(this.context.getFilterEditorManager().createFilterEditor(meta).getFilter());
		}
		return fixTree;
	}

	private List<FilterMeta> getFixMetas() {
		List<FilterMeta> fixMetas = new ArrayList<FilterMeta>();
		fixMetas.addAll(getFixConditionFilterMetas());
		// Adds fixed metas that are not conditions from the logical list, so the result holds
		// every fixed meta whatever its condition flag, sorted by display sequence.
		List<FilterMeta> logicalMetas = getLogicalFilterMetas();
		for (FilterMeta logicalMeta : logicalMetas) {
			if (logicalMeta.isFixCondition()) {
				fixMetas.add(logicalMeta);
			}
		}
		Collections.sort(fixMetas, FilterMeta.byDispSequence());
		return fixMetas;
	}

	public List<FilterMeta> getCandidateFilterMetas() {
		List<FilterMeta> r = new ArrayList<FilterMeta>();
		for (FilterMeta meta : this.allDBMetas) {
			if (!(isCandidateMeta(meta))) {
				continue;
			}
			r.add(meta);
		}

		return r;
	}

	public boolean hasCandidateFilterMetas() {
		return (getCandidateFilterMetas().size() > 0);
	}

	public List<FilterMeta> getLogicalFilterMetas() {
		List<FilterMeta> r = new ArrayList<FilterMeta>();
		for (FilterMeta meta : this.allDBMetas) {
			// Logical metas are exactly the non-condition ones, the complement of the condition
			// groups.
			if (meta.isCondition())
				continue;
			r.add(meta);
		}

		return r;
	}

	protected List<FilterMeta> templateVO2Meta(QueryTempletTotalVO templateVO) {
		List<FilterMeta> result = new ArrayList<FilterMeta>();
		if ((templateVO == null) || (templateVO.getConditionVOs() == null))
			return result;
		QueryConditionVO[] vos = templateVO.getConditionVOs();
		VO2MetaConvertor convertor = new VO2MetaConvertor(this.context);
		for (QueryConditionVO vo : vos) {
			// A null used flag skips the VO, just as false does.
			if ((vo.getIfUsed() == null) || (!(vo.getIfUsed().booleanValue())))
				continue;
			// A null order flag counts as false, like the used flag.
			if ((!(this.hasOrderMeta)) && (vo.getIfOrder() != null) && (vo.getIfOrder().booleanValue())) {
				this.hasOrderMeta = true;
			}
			FilterMeta fm = convertor.convert(vo);
			result.add(fm);
			// A fixed or required condition VO yields a second, fully editable meta with no
			// default, so the field is also offered as a candidate. For example, a required
			// condition VO gives one required meta and one candidate meta.
			if (isCloneNeeded(vo)) {
				FilterMeta fmClone = convertor.convert(vo);
				fmClone.setFixCondition(false);
				fmClone.setRequired(false);
				fmClone.setIsEditable(true);
				fmClone.setDefault(false);
				fmClone.setDefaultValue(null);
				result.add(fmClone);
			}
		}
		return result;
	}

	protected boolean isCloneNeeded(QueryConditionVO vo) {
		// Null flags count as false, so the VO must be marked as a condition and as at least one
		// of fixed or required.
		boolean isImmobility = (vo.getIfImmobility() == null) ? false : vo.getIfImmobility().booleanValue();
		boolean isMust = (vo.getIfMust() == null) ? false : vo.getIfMust().booleanValue();
		boolean isCondition = (vo.getIsCondition() == null) ? false : vo.getIsCondition().booleanValue();

		return isCondition && (isImmobility || isMust);
	}

	public String getRootdispname() {
		return this.rootdispname;
	}

	public void setRootdispname(String rootdispname) {
		this.rootdispname = rootdispname;
	}

	public boolean isHasOrderMeta() {
		return false;
	}
}
