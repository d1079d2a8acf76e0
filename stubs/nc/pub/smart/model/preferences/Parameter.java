// Stand-in for the smart-query parameter: a code, an operator and a value.
package nc.pub.smart.model.preferences;

public class Parameter {

	private String code;

	private String operator;

	private Object value;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
