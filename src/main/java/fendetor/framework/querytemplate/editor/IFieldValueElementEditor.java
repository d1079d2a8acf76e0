package fendetor.framework.querytemplate.editor;

import java.util.List;

import nc.ui.querytemplate.value.IFieldValueElement;

public interface IFieldValueElementEditor {

	/**
	 * Sets whether the editor accepts several values for one field.
	 */
	public abstract void setMultiSeletable(boolean selectable);

	/**
	 * @param fuzzyEditing
	 *            是否为输入查询编辑器
	 */
	public abstract void setFuzzyEditing(boolean fuzzyEditing);

	/**
	 * @return valueElements FieldValueElement
	 * @throws IllegalArgumentException
	 *             如果数值含有非法的
	 */
	public abstract List<IFieldValueElement> getValues();

	/**
	 * 按照listValues设置在UI上显示的内容
	 * 
	 * @param listValues
	 * @throws IllegalArgumentException
	 *             如果数值含有错误检查已经不合法的数据
	 */
	public abstract void setValues(List<IFieldValueElement> listValues);

}
