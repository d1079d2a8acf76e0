/*
 * Tests the filter editor layer: FilterEditorManager tries registered factories before falling
 * back to a DefaultFilterEditor and copies registered default filters; DefaultFilterEditor splits
 * comma lists into in clauses only for some data types and equality operators;
 * DefaultFieldValueEditor spreads values over left and right element editors by operator. Holder
 * plays the page's element editor, recording its values and the multi-select flag.
 */
package fendetor.framework.querytemplate.editor;

import static fendetor.framework.querytemplate.QTData.cond;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import nc.ui.querytemplate.filter.DefaultFilter;
import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.operator.OperatorFactory;
import nc.ui.querytemplate.value.DefaultFieldValue;
import nc.ui.querytemplate.value.DefaultFieldValueElement;
import nc.ui.querytemplate.value.IFieldValueElement;

class FilterEditorManagerTest {

	/**
	 * One context per test instance; JUnit creates a fresh instance for each test method, so
	 * registrations do not carry over.
	 */
	private final QueryConditionEditorContext context = new QueryConditionEditorContext();

	private static DefaultFieldValueElement value(String v) {
		return new DefaultFieldValueElement(v, v, v);
	}

	private IFilter filter(int type, String op, String value) {
		// Meta with code f offering =, <>, like and "= ic"; the data type comes from the argument
		// and the operator set below is one of these.
		FilterMeta meta = cond("f", type, "=@<>@like@= ic", null).convertVO2Meta(false);
		DefaultFilter filter = new DefaultFilter(meta);
		filter.setOperator(OperatorFactory.getInstance().getOperator(op));
		DefaultFieldValue fv = new DefaultFieldValue();
		fv.add(value(value));
		filter.setFieldValue(fv);
		return filter;
	}

	@Test
	void factoriesFirstThenTheDefaultWithRegisteredDefaultsCloned() {
		FilterEditorManager manager = context.getFilterEditorManager();
		FilterMeta code = cond("code", 0, "like@=", null).convertVO2Meta(false);
		FilterMeta other = cond("other", 0, "=", null).convertVO2Meta(false);
		IFilterEditor custom = new DefaultFilterEditor(context, other);
		// The factory answers only for other and returns null otherwise, so code falls through to
		// the default editor.
		manager.registerFilterEditorFactory(meta -> meta == other ? custom : null);
		IFilter dflt = filter(0, "=", "x1");
		manager.registerDafaultValue(code, dflt);

		assertSame(custom, manager.createFilterEditor(other));
		IFilter made = manager.createFilterEditor(code).getFilter();
		assertEquals("=", made.getOperator().getOperatorCode());
		assertEquals("f = 'x1'", made.getBasicSql());
		// Emptying the made filter's values leaves the registered default with its one value, so
		// the manager hands out a copy.
		made.getFieldValue().getFieldValues().clear();
		assertEquals(1, dflt.getFieldValue().getFieldValues().size());
		// clearing the editor clears its filter's value
		IFilterEditor cleared = manager.createFilterEditor(code);
		cleared.clearData();
		assertNull(cleared.getFilter().getFieldValue());
		// a new filter takes the meta's first operator
		assertEquals("like", new DefaultFilterEditor(context, code).getFilter().getOperator().getOperatorCode());

		assertSame(custom, new FilterEditorWrapper(custom).getFilterEditor());
		assertNull(new FilterEditorWrapper(custom).getFieldValueElementEditorRight());
		// Wrapping an editor built straight from AbstractFilterEditor throws, while the
		// DefaultFilterEditor above is accepted.
		assertThrows(RuntimeException.class, () -> new FilterEditorWrapper(new AbstractFilterEditor() {
			public IFilter getFilter() {
				return null;
			}

			public void setFilter(IFilter filter) {
			}
		}));
	}

	/**
	 * Feeds a filter back through a DefaultFilterEditor's setFilter and returns the SQL of the
	 * filter it then holds, which is where comma lists are split.
	 */
	private String split(int type, String op, String value) {
		IFilter f = filter(type, op, value);
		DefaultFilterEditor editor = new DefaultFilterEditor(context, f);
		editor.setFilter(f);
		return editor.getFilter().getBasicSql();
	}

	@Test
	void commaListsSplitOnlyForStringTypesAndEquality() {
		// Both the ASCII comma and the full-width comma separate items, giving three.
		assertEquals("f in ('a','b','c')", split(0, "=", "a,b，c"));
		// <> becomes not in, and type 9 splits like type 0.
		assertEquals("f not in ('a','b')", split(9, "<>", "a,b"));
		// "= ic" compares without case, wrapping the column and each item in upper.
		assertEquals("upper(f) in (upper('a'),upper('b'))", split(0, "= ic", "a,b"));
		// Type 7 does not split, so the whole text stays one value.
		assertEquals("f = 'a,b'", split(7, "=", "a,b"));
		// like never splits: the text goes between % signs as it is.
		assertEquals("f like '%a,b%'", split(0, "like", "a,b"));
	}

	/** An element editor as the host's page hands it in. */
	private static class Holder implements IFieldValueElementEditor {
		List<IFieldValueElement> values;
		boolean multi;

		public void setMultiSeletable(boolean selectable) {
			multi = selectable;
		}

		public void setFuzzyEditing(boolean fuzzyEditing) {
		}

		public List<IFieldValueElement> getValues() {
			return values;
		}

		public void setValues(List<IFieldValueElement> values) {
			// Copies the incoming list, so later changes to the caller's list do not reach it, and
			// keeps null as null.
			this.values = values == null ? null : new ArrayList<>(values);
		}
	}

	@Test
	void twoParameterOperatorsUseBothSides() {
		Holder left = new Holder(), right = new Holder();
		DefaultFieldValueEditor editor = new DefaultFieldValueEditor(left, right);
		editor.setCurrentOperator(OperatorFactory.getInstance().getOperator("between"));
		// between turns multi-select off on the left side.
		assertFalse(left.multi);
		DefaultFieldValue range = new DefaultFieldValue();
		range.add(value("1"));
		range.add(value("9"));
		range.add(value("99"));
		editor.setValue(range);
		// With between the second value goes to the right editor.
		assertEquals("9", right.values.get(0).getSqlString());
		// With the right side emptied, getValue keeps the left's first value and gives null as the
		// second.
		right.values = null;
		List<IFieldValueElement> got = editor.getValue().getFieldValues();
		assertEquals("1", got.get(0).getSqlString());
		assertNull(got.get(1));

		editor.setCurrentOperator(OperatorFactory.getInstance().getOperator("in"));
		// in turns multi-select on for the left side, and getValue then gives all three values
		// back.
		assertTrue(left.multi);
		editor.setValue(range);
		assertEquals(3, editor.getValue().getFieldValues().size());
		editor.setValue(null);
		// Setting null clears the left editor's values to null.
		assertNull(left.values);
	}
}
