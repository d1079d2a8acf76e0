// Stand-in for the platform's value-object base: attributes are the VO's bean properties.
package nc.vo.pub;

import java.io.Serializable;
import java.lang.reflect.Method;

public abstract class CircularlyAccessibleValueObject implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public Object getAttributeValue(String attributeName) {
		Method getter = BeanHelper.getGetMethod(this, attributeName);
		if (getter == null)
			return null;
		try {
			return getter.invoke(this);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void setAttributeValue(String attributeName, Object value) {
		Method setter = BeanHelper.getSetMethod(this, attributeName);
		if (setter == null)
			return;
		try {
			setter.invoke(this, value);
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			throw new ClassCastException(attributeName + ": " + e);
		}
	}

	public String[] getAttributeNames() {
		return BeanHelper.getProperties(getClass()).keySet().toArray(new String[0]);
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
