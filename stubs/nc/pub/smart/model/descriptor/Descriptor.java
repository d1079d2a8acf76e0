// Stand-in for the smart-query filter descriptor: a field, an operator and the filter values.
package nc.pub.smart.model.descriptor;

public class Descriptor {

	private final String fldName;

	private final Object operator;

	private final Object[] values;

	public Descriptor(String fldName, Object operator, Object[] values) {
		this.fldName = fldName;
		this.operator = operator;
		this.values = values;
	}
}
