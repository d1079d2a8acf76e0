/*
 * Narrows an IFilterEditor to DefaultFilterEditor, throwing RuntimeException for any other type.
 * It exposes the editor's meta, field code and name, and the left and right element editors of its
 * value editor.
 */
package fendetor.framework.querytemplate.editor;

import javax.swing.JComponent;

import nc.ui.querytemplate.meta.FilterMeta;

public class FilterEditorWrapper {
	private DefaultFilterEditor filterEditor;
	public FilterEditorWrapper(IFilterEditor filterEditor) {
		if(filterEditor instanceof DefaultFilterEditor)
			this.filterEditor = (DefaultFilterEditor) filterEditor;
		else
			throw new RuntimeException(filterEditor.getClass().getName() +" is not DefaultFilterEditor.");
	}
	
	public DefaultFilterEditor getFilterEditor() {
		return filterEditor;
	}
	
	public IFieldValueEditor getFieldValueEditor() {
		return filterEditor.getFieldValueEditor();
	}
	
	public IFieldValueElementEditor getFieldValueElementEditor(){
		// Assumes the value editor is a non-null DefaultFieldValueEditor. Unlike the right-side
		// getter, this one does not check for null.
		return ((DefaultFieldValueEditor)getFieldValueEditor()).getFieldValueElemEditor();
	}
	
	public IFieldValueElementEditor getFieldValueElementEditorRight(){
		return getFieldValueEditor() == null ? null : ((DefaultFieldValueEditor)getFieldValueEditor()).getRightFieldValueElemEditor();
	}
	
	public JComponent getFieldValueElemEditorComponent() {
		return null;
	}
	public JComponent getFieldValueElemEditorComponentRight() {
		return null;
	}
	
	public FilterMeta getFilterMeta() {
		return filterEditor.getFilterMeta();
	}
	
	public String getFieldCode(){
		return this.getFilterMeta().getFieldCode();
	}
	
	public String getFieldName(){
		return  this.getFilterMeta().getFieldName();
	}
	// data type 5: reference
	public boolean isRefType(){
		return this.getFilterMeta().getDataType() == 5;
	}
}
