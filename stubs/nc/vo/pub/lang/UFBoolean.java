// Stand-in for the platform's boolean value type, stored as "Y"/"N".
package nc.vo.pub.lang;

import java.io.Serializable;

public final class UFBoolean implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final UFBoolean TRUE = new UFBoolean(true);

	public static final UFBoolean FALSE = new UFBoolean(false);

	private final boolean value;

	private UFBoolean(boolean value) {
		this.value = value;
	}

	public static UFBoolean valueOf(boolean value) {
		return value ? TRUE : FALSE;
	}

	/** "Y", "true" and "1" (any case) are true; anything else, null included, is false. */
	public static UFBoolean valueOf(String value) {
		return valueOf(value != null && ("Y".equalsIgnoreCase(value.trim()) || "true".equalsIgnoreCase(value.trim())
				|| "1".equals(value.trim())));
	}

	public boolean booleanValue() {
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof UFBoolean && ((UFBoolean) obj).value == value;
	}

	@Override
	public int hashCode() {
		return Boolean.hashCode(value);
	}

	@Override
	public String toString() {
		return value ? "Y" : "N";
	}

	public boolean isValue() {
		return value;
	}
}
