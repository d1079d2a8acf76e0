/*
 * Tests the tree editor, where filters can be nested under logical groups. Values are set on
 * filters added through the editor. An OR group is built from filters made by the context's editor
 * manager and attached as a subtree. The where SQL and description are checked through clearing,
 * removal and restoring a cloned criteria.
 */
package fendetor.framework.querytemplate.treeeditor;

import static fendetor.framework.querytemplate.QTData.cond;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.querytree.OrOperator;
import nc.ui.querytemplate.querytree.QueryTree;
import nc.ui.querytemplate.querytree.QueryTree.QueryTreeNode;
import nc.ui.querytemplate.querytree.QueryTree.QueryTreeNodeFactory;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.RefResultVO;

import fendetor.framework.querytemplate.editor.ICriteria;
import fendetor.framework.querytemplate.editor.QueryConditionEditorContext;

class QueryTreeEditorTest {

	private final QueryConditionEditorContext context = new QueryConditionEditorContext();

	private final QueryTreeEditor editor = new QueryTreeEditor(context);

	/**
	 * Every meta here offers =, in and like, with optional flags such as "fix" and a per-field
	 * limit.
	 */
	private static FilterMeta meta(String code, int type, String flags, Integer limit) {
		QueryConditionVO vo = cond(code, type, "=@in@like", null, flags);
		vo.setAttributeValue("limits", limit);
		return vo.convertVO2Meta(false);
	}

	private IFilter add(FilterMeta meta, String display, String value) {
		editor.addFilter(meta);
		// Takes the first filter for the field, which is the one just added while the field has a
		// single filter.
		IFilter filter = editor.getFiltersByFieldCode(meta.getFieldCode()).get(0);
		editor.setFilterValue(filter, display, value);
		return filter;
	}

	private String where() {
		return ((QueryTree) editor.getCriteria().getCriteriaObject()).getQueryString();
	}

	@Test
	void editsTheTreeAndItsNestedGroups() {
		// The org is both fixed and limited to one filter.
		FilterMeta org = meta("pk_org", 5, "fix", 1);
		add(org, "Org One", "o1");
		add(meta("code", 0, "", null), "", "a,b");
		FilterMeta dept = meta("pk_dept", 5, "", null);
		RefResultVO refs = new RefResultVO();
		refs.setRefPK("d1,d2");
		refs.setRefCode("D1,D2");
		refs.setRefName("One,Two");
		dept.setRefVO(refs);
		// The value "x,y" is passed, but the SQL below uses d1,d2 from the reference VO instead.
		IFilter depts = add(dept, "", "x,y");

		// a comma list turns = into in; reference metas take the parts of their reference VO in order
		assertEquals("pk_org = 'o1' and code in ('a','b') and pk_dept in ('d1','d2')", where());
		assertEquals("Two", depts.getFieldValue().getFieldValues().get(1).getShowString());
		// A second add of the org meta is refused by its limit of 1.
		editor.addFilter(org);
		assertEquals(1, editor.getFiltersByFieldCode("pk_org").size());

		QueryTreeNode or = QueryTreeNodeFactory.createQueryTreeNode(OrOperator.getInstance());
		for (String v : new String[] { "n1", "n2" }) {
			// These filters come straight from the context's editor manager, so they enter the
			// editor only through the OR subtree.
			IFilter name = context.getFilterEditorManager().createFilterEditor(meta("name", 0, "", null)).getFilter();
			editor.setFilterValue(name, v, v);
			or.add(QueryTreeNodeFactory.createQueryTreeNode(name));
		}
		editor.addSubQueryTree(or);
		assertEquals("pk_org = 'o1' and code in ('a','b') and pk_dept in ('d1','d2') and (name = 'n1' or name = 'n2')", where());
		assertEquals("PK_ORG = Org One and CODE in a,b and PK_DEPT in One,Two and (NAME = n1 or NAME = n2)",
				((QueryTree) editor.getCriteria().getCriteriaObject()).getSqlDscrpt());

		// Cloned before clearing so the full criteria can be restored afterwards.
		ICriteria copy = editor.getCriteria().clone();
		editor.clearData();
		// Clearing blanks every value except the fixed org.
		assertEquals("pk_org = 'o1'", where());
		editor.removeFilterByFieldCode("name");
		editor.setCriteria(copy);
		// setCriteria brings back both name filters, even though they were removed after clearing.
		assertEquals(2, editor.getFiltersByFieldCode("name").size());
		// Removing by field code drops both name filters, and the OR group goes with them.
		editor.removeFilterByFieldCode("name");
		assertEquals("pk_org = 'o1' and code in ('a','b') and pk_dept in ('d1','d2')", where());
	}
}
