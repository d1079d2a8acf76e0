// Stand-in for the platform's constant enumeration item.
package nc.ui.pub.beans.constenum;

import java.io.Serializable;
import java.util.Objects;

public class DefaultConstEnum implements IConstEnum, Serializable {
	private static final long serialVersionUID = 1L;

	private final Object value;

	private final String name;

	public DefaultConstEnum(Object value, String name) {
		this.value = value;
		this.name = name;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DefaultConstEnum && Objects.equals(((DefaultConstEnum) obj).value, value);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(value);
	}

	@Override
	public String toString() {
		return name;
	}
}
