/*
 * Creates the IFilterEditor that matches a given filter metadata object.
 */
package fendetor.framework.querytemplate.editor;

import nc.ui.querytemplate.meta.IFilterMeta;

public interface IFilterEditorFactory {
	
	public IFilterEditor createFilterEditor(IFilterMeta fieldMeta);

}
