// Stand-in for the platform's condition value; a reference value gives its code, name or key to SQL by the return type.
package nc.ui.querytemplate.value;

import nc.ui.pub.beans.constenum.IConstEnum;

public class DefaultFieldValueElement implements IFieldValueElement {
	private static final long serialVersionUID = 1L;

	private final String showString;

	private final String sqlString;

	private final Object valueObject;

	/** -1: the SQL string as given; 0 code, 1 name, else key of a reference value. */
	private int returnType = -1;

	public DefaultFieldValueElement(String showString, String sqlString, Object valueObject) {
		this.showString = showString;
		this.sqlString = sqlString;
		this.valueObject = valueObject;
	}

	public DefaultFieldValueElement(IConstEnum item) {
		this(item.getName(), String.valueOf(item.getValue()), item);
	}

	public void setReturnType(int returnType) {
		this.returnType = returnType;
	}

	@Override
	public String getShowString() {
		return showString;
	}

	@Override
	public String getSqlString() {
		if (returnType >= 0 && valueObject instanceof RefValueObject) {
			RefValueObject ref = (RefValueObject) valueObject;
			String s = returnType == 0 ? ref.getCode() : returnType == 1 ? ref.getName() : ref.getPk();
			if (s != null)
				return s;
		}
		return sqlString;
	}

	@Override
	public Object getValueObject() {
		return valueObject;
	}

	@Override
	public String toString() {
		return showString;
	}
}
