/*
 * Tests the flat condition editor built from a candidate template. The helper loads a template
 * with a fixed org condition, then adds the fixed subtree and the default metas to a new editor.
 * The tests set values and read back the where SQL and its description. They also check that the
 * fixed condition survives clearing and removal. Finally they check per-field limits and how a
 * cloned criteria is bound back to the context's metas.
 */
package fendetor.framework.querytemplate.simpleeditor;

import static fendetor.framework.querytemplate.QTData.cond;
import static fendetor.framework.querytemplate.QTData.template;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import nc.ui.querytemplate.filter.DefaultFilter;
import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.querytree.QueryTree;
import nc.ui.querytemplate.querytree.QueryTree.QueryTreeNode;
import nc.ui.querytemplate.querytree.QueryTree.QueryTreeNodeFactory;
import nc.vo.pub.query.QueryConditionVO;

import fendetor.framework.querytemplate.candidate.CandidateFactory;
import fendetor.framework.querytemplate.candidate.ICandidate;
import fendetor.framework.querytemplate.editor.ICriteria;
import fendetor.framework.querytemplate.editor.QueryConditionEditorContext;

class SimpleEditorTest {

	/**
	 * Shared by every editor in a test, so an editor made later with setCriteria resolves metas
	 * against the same list.
	 */
	private final QueryConditionEditorContext context = new QueryConditionEditorContext();

	/**
	 * The template has a fixed pk_org with default o1, a code field with =/like, and an amount
	 * field with between/>.
	 */
	private SimpleEditor editorWithTemplate() {
		ICandidate candidate = new CandidateFactory(template(null, cond("pk_org", 5, "=", "o1", "fix"),
				cond("code", 0, "=@like", null), cond("amount", 2, "between@>", null)), context).createCandidate();
		// init must run before getFixTree and getDefaultFilterMetas are read.
		candidate.init();
		SimpleEditor editor = new SimpleEditor(context);
		QueryTree fixed = candidate.getFixTree();
		// Only the fixed tree's first child is added, as its own subtree.
		editor.addSubQueryTree((QueryTreeNode) fixed.getChild(fixed.getRoot(), 0));
		for (FilterMeta meta : candidate.getDefaultFilterMetas())
			editor.addFilter(meta);
		return editor;
	}

	private static String where(SimpleEditor editor) {
		return ((QueryTree) editor.getCriteria().getCriteriaObject()).getQueryString();
	}

	@Test
	void editsConditionsAndGivesTheirWhereSql() {
		SimpleEditor editor = editorWithTemplate();
		editor.setFilterValue(editor.getFiltersByFieldCode("code").get(0), "a,b", "a,b");
		// Amount's first operator is between, but with only one value it gives ">= 5" in SQL while
		// the description still reads "between 5".
		editor.setFilterValue(editor.getFiltersByFieldCode("amount").get(0), "5", "5");
		QueryTree tree = (QueryTree) editor.getCriteria().getCriteriaObject();
		assertEquals("pk_org = 'o1' and code in ('a','b') and amount >= 5", tree.getQueryString());
		assertEquals("PK_ORG = o1 and CODE = a,b and AMOUNT between 5", tree.getSqlDscrpt());

		// the fixed condition is locked: neither cleared nor removed
		editor.clearData();
		assertEquals("pk_org = 'o1'", where(editor));
		editor.removeFilterByFieldCode("pk_org");
		editor.removeFilterByFieldCode("code");
		assertEquals(1, editor.getFiltersByFieldCode("pk_org").size());
		assertEquals(List.of(), editor.getFiltersByFieldCode("code"));
	}

	@Test
	void limitAndCriteriaRebinding() {
		SimpleEditor editor = editorWithTemplate();
		FilterMeta code = (FilterMeta) editor.getFiltersByFieldCode("code").get(0).getFilterMeta();
		// Code has no limit, so adding its meta again gives a second filter.
		editor.addFilter(code);
		assertEquals(2, editor.getFiltersByFieldCode("code").size());
		QueryConditionVO vo = cond("once", 0, "=", null);
		// With limits set to 1, the second addFilter is ignored.
		vo.setAttributeValue("limits", 1);
		FilterMeta once = vo.convertVO2Meta(false);
		SimpleEditor limited = new SimpleEditor(context);
		limited.addFilter(once);
		limited.addFilter(once);
		assertEquals(1, limited.getFiltersByFieldCode("once").size());

		// a cloned criteria carries copies; setCriteria binds its filters to the context's metas again
		ICriteria copy = editor.getCriteria().clone();
		IFilter copied = ((QueryTree) copy.getCriteriaObject()).getFiltersByFieldCode("amount").get(0);
		// Swaps in a different meta of another type; after setCriteria the filter must point to
		// the context's own amount meta again.
		copied.setFilterMeta(cond("amount", 1, "=", null).convertVO2Meta(false));
		// a filter of a field the template lacks gets no editor, and the filters after it still do
		((QueryTreeNode) ((QueryTree) copy.getCriteriaObject()).getRoot())
				.insert(QueryTreeNodeFactory.createQueryTreeNode(new DefaultFilter(cond("gone", 0, "=", null).convertVO2Meta(false))), 0);
		SimpleEditor other = new SimpleEditor(context);
		other.setCriteria(copy);
		assertSame(context.getFilterMetas().stream().filter(m -> m.getFieldCode().equals("amount")).findFirst().get(),
				copied.getFilterMeta());
		// The inserted "gone" filter is the one left without an editor.
		assertEquals(other.getFilterEditors().size(), ((QueryTree) copy.getCriteriaObject()).getFilters().length - 1);
	}
}
