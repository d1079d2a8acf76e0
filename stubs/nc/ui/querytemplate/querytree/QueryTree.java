// Stand-in for the platform's query tree: and/or nodes over condition leaves; its where SQL and description join
// the leaves' parts by their nodes' operators.
package nc.ui.querytemplate.querytree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.apache.commons.collections4.Predicate;

import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.querytree.datapower.IDataPowerAttrFilter;
import nc.vo.bd.userdefrule.UserdefitemVO;

public class QueryTree extends DefaultTreeModel {
	private static final long serialVersionUID = 1L;

	/** A logical node: its user object is AndOperator or OrOperator. */
	public static class QueryTreeNode extends DefaultMutableTreeNode {
		private static final long serialVersionUID = 1L;

		public QueryTreeNode(Object userObject) {
			super(userObject);
		}

		public boolean isLocked() {
			return false;
		}
	}

	/** A condition leaf: its user object is an IFilter; fixed conditions are locked. */
	public static class FilterNode extends QueryTreeNode {
		private static final long serialVersionUID = 1L;

		public FilterNode(IFilter filter) {
			super(filter);
		}

		@Override
		public boolean isLocked() {
			return ((IFilter) getUserObject()).getFilterMeta().isFixCondition();
		}
	}

	public static class QueryTreeNodeFactory {
		public static QueryTreeNode createQueryTreeNode(Object userObject) {
			return userObject instanceof IFilter ? new FilterNode((IFilter) userObject) : new QueryTreeNode(userObject);
		}
	}

	public QueryTree() {
		this(new QueryTreeNode(AndOperator.getInstance()));
	}

	private QueryTree(QueryTreeNode root) {
		super(root);
	}

	/** Adds the filter under the root's first and/or node, made when missing. */
	public QueryTreeNode addFilter(IFilter filter) {
		return addFilter(null, filter);
	}

	public QueryTreeNode addFilter(DefaultMutableTreeNode destNode, IFilter filter) {
		QueryTreeNode root = (QueryTreeNode) getRoot();
		if (destNode == null) {
			if (root.getChildCount() > 0 && !(root.getChildAt(0) instanceof FilterNode)) {
				destNode = (DefaultMutableTreeNode) root.getChildAt(0);
			} else {
				destNode = new QueryTreeNode(AndOperator.getInstance());
				root.insert(destNode, 0);
			}
		}
		FilterNode node = new FilterNode(filter);
		destNode.add(node);
		return node;
	}

	public QueryTreeNode moveNode(QueryTreeNode dest, QueryTreeNode subject) {
		subject.removeFromParent();
		dest.add(subject);
		return subject;
	}

	public void removeNode(QueryTreeNode node) {
		node.removeFromParent();
	}

	public void switchOperator(DefaultMutableTreeNode node) {
		node.setUserObject(node.getUserObject() instanceof AndOperator ? OrOperator.getInstance() : AndOperator.getInstance());
	}

	/** Clears the value of each filter the predicate picks. */
	public void clearAllNodeData(Predicate<Object> predicate) {
		for (IFilter filter : getFilters())
			if (predicate.evaluate(filter))
				filter.setFieldValue(null);
	}

	public List<IFilter> getFiltersByFieldCode(String fieldCode) {
		List<IFilter> r = new ArrayList<IFilter>();
		for (IFilter filter : getFilters())
			if (filter.getFilterMeta().getFieldCode().equals(fieldCode))
				r.add(filter);
		return r;
	}

	/** All filters, in tree order. */
	public IFilter[] getFilters() {
		List<IFilter> r = new ArrayList<IFilter>();
		Enumeration<?> e = ((QueryTreeNode) getRoot()).preorderEnumeration();
		while (e.hasMoreElements()) {
			Object node = e.nextElement();
			if (node instanceof FilterNode)
				r.add((IFilter) ((FilterNode) node).getUserObject());
		}
		return r.toArray(new IFilter[0]);
	}

	public List<IFilter> getSingleLayerResultFilter(boolean isExcludeInValidFilter) {
		List<IFilter> r = new ArrayList<IFilter>();
		for (IFilter filter : getFilters())
			if (!isExcludeInValidFilter || filter.isValidate())
				r.add(filter);
		return r;
	}

	public String getQueryString() {
		return text((QueryTreeNode) getRoot(), false);
	}

	public String getSqlDscrpt() {
		return text((QueryTreeNode) getRoot(), true);
	}

	private static String text(QueryTreeNode node, boolean description) {
		if (node instanceof FilterNode) {
			IFilter filter = (IFilter) node.getUserObject();
			return description ? filter.getSqlDscrpt() : filter.getBasicSql();
		}
		List<String> parts = new ArrayList<String>();
		for (int i = 0; i < node.getChildCount(); i++) {
			String part = text((QueryTreeNode) node.getChildAt(i), description);
			if (!part.isEmpty())
				parts.add(part);
		}
		String joined = String.join(" " + node.getUserObject() + " ", parts);
		boolean sameAsParent = node.getParent() == null
				|| ((DefaultMutableTreeNode) node.getParent()).getUserObject() == node.getUserObject();
		return parts.size() > 1 && !sameAsParent ? "(" + joined + ")" : joined;
	}

	/** A deep copy: nodes and filters are copied, metas shared. */
	public QueryTree getClone() {
		return new QueryTree(copy((QueryTreeNode) getRoot(), null));
	}

	/** A copy without the leaves the predicate picks. */
	public QueryTree trimLeafNodes(Predicate<Object> predicate) {
		return new QueryTree(copy((QueryTreeNode) getRoot(), predicate));
	}

	private static QueryTreeNode copy(QueryTreeNode node, Predicate<Object> drop) {
		Object user = node.getUserObject();
		QueryTreeNode c = QueryTreeNodeFactory.createQueryTreeNode(user instanceof IFilter ? ((IFilter) user).clone() : user);
		for (int i = 0; i < node.getChildCount(); i++) {
			QueryTreeNode child = (QueryTreeNode) node.getChildAt(i);
			if (drop == null || !(child.isLeaf() && drop.evaluate(child)))
				c.add(copy(child, drop));
		}
		return c;
	}

	/** The where SQL with no from part; each parent path of a dotted field code is its own table alias. */
	public FromWhereSQL getTableJoinFromWhereSQL() {
		FromWhereSQLImpl fromWhere = new FromWhereSQLImpl("", getQueryString());
		Map<String, String> aliases = new HashMap<String, String>();
		for (IFilter filter : getSingleLayerResultFilter(true)) {
			String code = filter.getFilterMeta().getFieldCode();
			String path = code.contains(".") ? code.substring(0, code.lastIndexOf('.')) : null;
			if (path != null)
				aliases.put(path, path);
		}
		fromWhere.setAttrpath_alias_map(aliases);
		return fromWhere;
	}

	public FromWhereSQL getTableListFromWhereSQL() {
		return getTableJoinFromWhereSQL();
	}

	public IQueryScheme getQueryScheme() {
		QueryScheme scheme = new QueryScheme();
		scheme.putSQLDescription(getSqlDscrpt());
		scheme.putWhereSQLOnly(getQueryString());
		scheme.putTableJoinFromWhereSQL(getTableJoinFromWhereSQL());
		scheme.putTableListFromWhereSQL(getTableListFromWhereSQL());
		return scheme;
	}

	// Data power is the host's: the stand-in takes these settings and restricts nothing by them.
	public void setBeanID(String beanID) {
	}

	public void setPowerEnable(boolean powerEnable) {
	}

	public void setDPAttrpath_Defvo_Map(Map<String, UserdefitemVO> map) {
	}

	public void setDataPowerAttrFilter(IDataPowerAttrFilter filter) {
	}

	public Map<String, Object> getGuideLineMap() {
		return Collections.emptyMap();
	}
}
