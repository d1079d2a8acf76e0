/*
 * Builds the element editor for one field from that field's FilterMeta.
 */
package fendetor.framework.querytemplate.editor;

import nc.ui.querytemplate.meta.FilterMeta;

public interface IFieldValueElementEditorFactory {
	
	public IFieldValueElementEditor createFieldValueElementEditor(FilterMeta fieldMeta);

}
