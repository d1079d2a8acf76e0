// Stand-in for the platform's normal query condition: field, operator and value texts.
package nc.vo.pubapp.query2.sql.process;

import java.io.Serializable;

public class QueryCondition implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String fieldCode;

	private final String operator;

	private final String[] values;

	public QueryCondition(String fieldCode, String operator, String[] values) {
		this.fieldCode = fieldCode;
		this.operator = operator;
		this.values = values;
	}

	public String getFieldCode() {
		return fieldCode;
	}

	public String getOperator() {
		return operator;
	}

	public String[] getValues() {
		return values;
	}
}
