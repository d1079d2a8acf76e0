// Stand-in for the platform's decimal value type.
package nc.vo.pub.lang;

import java.math.BigDecimal;

public class UFDouble extends Number implements Comparable<UFDouble> {
	private static final long serialVersionUID = 1L;

	private final BigDecimal value;

	public UFDouble(String value) {
		this.value = new BigDecimal(value.trim());
	}

	public UFDouble(double value) {
		this.value = BigDecimal.valueOf(value);
	}

	public BigDecimal toBigDecimal() {
		return value;
	}

	@Override
	public int intValue() {
		return value.intValue();
	}

	@Override
	public long longValue() {
		return value.longValue();
	}

	@Override
	public float floatValue() {
		return value.floatValue();
	}

	@Override
	public double doubleValue() {
		return value.doubleValue();
	}

	@Override
	public int compareTo(UFDouble o) {
		return value.compareTo(o.value);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof UFDouble && value.compareTo(((UFDouble) obj).value) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(value.doubleValue());
	}

	@Override
	public String toString() {
		return value.toPlainString();
	}
}
