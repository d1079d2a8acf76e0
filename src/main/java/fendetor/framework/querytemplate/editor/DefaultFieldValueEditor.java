/*
 * Joins a left and an optional right element editor into one field value editor whose behaviour
 * follows the current operator's parameter count. setCurrentOperator stores that count and sets
 * each element editor's multi-select mode. getValue and setValue then split values across the two
 * editors when the count is exactly 2; otherwise they send the whole value list through the left
 * editor. The count starts at -1, so before any operator is set, values are treated as a list on
 * the left editor.
 */
package fendetor.framework.querytemplate.editor;

import java.util.List;

import javax.swing.event.EventListenerList;

import nc.ui.querytemplate.operator.IOperator;
import nc.ui.querytemplate.value.DefaultFieldValue;
import nc.ui.querytemplate.value.IFieldValue;
import nc.ui.querytemplate.value.IFieldValueElement;

public class DefaultFieldValueEditor implements IFieldValueEditor {

	private static final String TOKEN = "-";

	private EventListenerList listenerList = new EventListenerList();

	/**
	 * A negative value means no operator has been set yet. doSetCurrentOperator treats it like a
	 * count above 2.
	 */
	private int allowedValueNumber = -1;

	private boolean isFuzzyEditing = false;

	private IFieldValueElementEditor leftEditorComponent;

	private IFieldValueElementEditor rightEditorComponent;
	
	/**
	 * Defaults to QUERY_DIALOG. It is only stored and returned here.
	 */
	private LayoutStyle layoutStyle = LayoutStyle.QUERY_DIALOG;

	public DefaultFieldValueEditor() {
	}
	
	public DefaultFieldValueEditor(IFieldValueElementEditor leftEditorComponent, IFieldValueElementEditor rightEditorComponent){
		this.leftEditorComponent = leftEditorComponent;
		this.rightEditorComponent = rightEditorComponent;
	}

	/**
	 * operator must be non-null. Its parameter count is stored before the editors are updated,
	 * because doSetCurrentOperator reads it.
	 */
	public void setCurrentOperator(IOperator operator) {
		setAllowedValueNumber(operator.getParameterNumber());
		doSetCurrentOperator();
	}

	protected void doSetCurrentOperator() {
		doSetCurrentOperator(leftEditorComponent);
		doSetCurrentOperator(rightEditorComponent);
	}

	private void doSetCurrentOperator(IFieldValueElementEditor editor) {
		if (editor == null) {
			return;
		}
		// Multi-select is on for counts above 2 or below 0. For example, counts 0, 1 and 2 give
		// single selection, while 3 and -1 give multi-select.
		editor.setMultiSeletable((getAllowedValueNumber() > 2 ||
								getAllowedValueNumber() < 0 ));
	}

	private void setAllowedValueNumber(int allowedValueNumber) {
		this.allowedValueNumber = allowedValueNumber;
	}

	protected int getAllowedValueNumber() {
		return allowedValueNumber;
	}

	public IFieldValue getValue() {
		DefaultFieldValue result = new DefaultFieldValue();
		// leftEditorComponent must be non-null here. The right editor is read only in the
		// two-parameter case, and then it must be non-null too.
		List<IFieldValueElement> leftresults = leftEditorComponent.getValues();
		// In the two-parameter case, only the first element of each editor is used. An empty or
		// null side adds a null element, so the result always holds exactly two entries.
		if(getAllowedValueNumber() == 2){
			List<IFieldValueElement> rightresults = rightEditorComponent.getValues();
			result.add(leftresults != null && !leftresults.isEmpty()? leftresults.get(0) : null);
			result.add(rightresults != null && !rightresults.isEmpty()? rightresults.get(0) : null);
		}else{
			// For any other count, the left editor's whole list is added as is, and the right
			// editor is ignored.
			result.add(leftresults);
		}
		return result;
	}

	public void setValue(IFieldValue value) {
		// A null or empty value clears the left editor and, if present, the right one.
		if (value == null || value.getFieldValues() == null
				|| value.getFieldValues().size() == 0) {
			leftEditorComponent.setValues(null);
			if(rightEditorComponent != null){
				rightEditorComponent.setValues(null);
			}
			return;
		} 
		// With count 2 and values [a, b, c], the left editor gets [a], the right gets [b], and c
		// is dropped. With only [a], the right editor is left unchanged. The sublists are views of
		// the passed list, not copies.
		if(getAllowedValueNumber() == 2){
			if(value.getFieldValues().size() >= 2){
				leftEditorComponent.setValues(value.getFieldValues().subList(0, 1));
				if(rightEditorComponent != null){
					rightEditorComponent.setValues(value.getFieldValues().subList(1, 2));
				}
			}else{
				leftEditorComponent.setValues(value.getFieldValues().subList(0, 1));
			}
		}else{
			// For any other count, the left editor receives the full list.
			leftEditorComponent.setValues(value.getFieldValues());
		}
	}

	private boolean isFuzzyEditing() {
		return isFuzzyEditing;
	}

	private void setFuzzyEditing(boolean isFuzzyEditing) {
		this.isFuzzyEditing = isFuzzyEditing;
	}

	public IFieldValueElementEditor getFieldValueElemEditor(){
		return leftEditorComponent;
	}
	
	public IFieldValueElementEditor getRightFieldValueElemEditor(){
		return this.rightEditorComponent;
	}

	public LayoutStyle getLayoutStyle() {
		return layoutStyle;
	}

	public void setLayoutStyle(LayoutStyle layoutStyle) {
		this.layoutStyle = layoutStyle;
	}

}
