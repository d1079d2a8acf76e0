// Stand-in for the platform's condition value that is a system function, worked out each time it is read.
package nc.ui.querytemplate;

import nc.pub.querytemplet.util.SysFuncRefResultVOWrapper;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.value.IFieldValueElement;
import nc.ui.querytemplate.value.SystemFunction;

public class SystemConstantFieldValueElement implements IFieldValueElement {
	private static final long serialVersionUID = 1L;

	private final SystemFunction function;

	public SystemConstantFieldValueElement(String function, FilterMeta meta) {
		this.function = new SystemFunction(function);
	}

	@Override
	public String getShowString() {
		return SysFuncRefResultVOWrapper.getRefNameStr(function.getFunctionValue());
	}

	@Override
	public String getSqlString() {
		return SysFuncRefResultVOWrapper.getRefPKStr(function.getFunctionValue());
	}

	@Override
	public Object getValueObject() {
		return function;
	}
}
