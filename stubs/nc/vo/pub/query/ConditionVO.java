// Stand-in for the platform's flat query condition: field, operator and value text.
package nc.vo.pub.query;

import java.io.Serializable;

public class ConditionVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String fieldCode;

	private String fieldName;

	private String operaCode;

	private String value;

	private int dataType;

	private RefResultVO refResult;

	public String getFieldCode() {
		return fieldCode;
	}

	public void setFieldCode(String fieldCode) {
		this.fieldCode = fieldCode;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getOperaCode() {
		return operaCode;
	}

	public void setOperaCode(String operaCode) {
		this.operaCode = operaCode;
	}

	/** The values' SQL text, comma separated. */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public RefResultVO getRefResult() {
		return refResult;
	}

	public void setRefResult(RefResultVO refResult) {
		this.refResult = refResult;
	}
}
