/*
 * Contract for an editor that reads and writes a whole IFieldValue and is told which operator is
 * currently chosen.
 */
package fendetor.framework.querytemplate.editor;

import nc.ui.querytemplate.operator.IOperator;
import nc.ui.querytemplate.value.IFieldValue;

public interface IFieldValueEditor {
	
	public abstract IFieldValue getValue();
	
	public abstract void setValue(IFieldValue value);
	
	public abstract void setCurrentOperator(IOperator operator);

}
