// Stand-in for the platform's query-condition field description, built from a template condition's own fields.
package nc.ui.querytemplate.meta;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import nc.ui.querytemplate.operator.IOperator;
import nc.ui.querytemplate.operator.OperatorFactory;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.RefResultVO;

public class FilterMeta implements IFilterMeta, Cloneable {
	private static final long serialVersionUID = 1L;

	/** Offered when a condition names no operators. */
	private static final String ALL_OPERATORS = "=@<>@<@<=@>@>=@in@between@like";

	private String fieldCode;
	private String fieldName;
	private String tableName;
	private int dataType;
	private IOperator[] operators = new IOperator[0];
	private String defaultValue;
	private String valueEditorDescription;
	private RefResultVO refVO;
	private int langSeq;
	private int returnType;
	private int dispType;
	private int dispSequence;
	private int limit = Integer.MAX_VALUE;
	private boolean fixCondition;
	private boolean required;
	private boolean condition = true;
	private boolean editable = true;
	private boolean isDefault;
	private boolean order;

	protected FilterMeta() {
	}

	/** Operators are the condition's codes separated by "@". */
	public FilterMeta(QueryConditionVO vo) {
		fieldCode = (String) vo.getAttributeValue("field_code");
		fieldName = (String) vo.getAttributeValue("field_name");
		tableName = (String) vo.getAttributeValue("table_name");
		dataType = number(vo, "data_type", 0);
		String codes = (String) vo.getAttributeValue("opera_code");
		List<IOperator> ops = new ArrayList<IOperator>();
		for (String code : (codes == null || codes.trim().isEmpty() ? ALL_OPERATORS : codes).split("@")) {
			IOperator op = OperatorFactory.getInstance().getOperator(code);
			if (op != null)
				ops.add(op);
		}
		operators = ops.toArray(new IOperator[0]);
		defaultValue = (String) vo.getAttributeValue("default_value");
		valueEditorDescription = (String) vo.getAttributeValue("consult_code");
		returnType = number(vo, "return_type", 2);
		dispType = number(vo, "disp_type", 1);
		dispSequence = number(vo, "disp_sequence", 0);
		limit = number(vo, "limits", Integer.MAX_VALUE);
		fixCondition = flag(vo.getIfImmobility());
		required = flag(vo.getIfMust());
		condition = vo.getIsCondition() == null || vo.getIsCondition();
		isDefault = flag((Boolean) vo.getAttributeValue("if_default"));
		order = flag(vo.getIfOrder());
	}

	private static int number(QueryConditionVO vo, String name, int otherwise) {
		Object v = vo.getAttributeValue(name);
		return v == null ? otherwise : ((Number) v).intValue();
	}

	private static boolean flag(Boolean b) {
		return b != null && b;
	}

	public static Comparator<FilterMeta> byDispSequence() {
		return Comparator.comparingInt(m -> m.dispSequence);
	}

	@Override
	public String getFieldCode() {
		return fieldCode;
	}

	@Override
	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getTableName() {
		return tableName;
	}

	/** The template's data type code; 1 (integer) and 2 (decimal) go into SQL unquoted. */
	public int getDataType() {
		return dataType;
	}

	public IOperator[] getOperators() {
		return operators;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getValueEditorDescription() {
		return valueEditorDescription;
	}

	public RefResultVO getRefVO() {
		return refVO;
	}

	public void setRefVO(RefResultVO refVO) {
		this.refVO = refVO;
	}

	public int getLangSeq() {
		return langSeq;
	}

	public void setLangSeq(int langSeq) {
		this.langSeq = langSeq;
	}

	public int getReturnType() {
		return returnType;
	}

	public int getDispType() {
		return dispType;
	}

	/** How many conditions on this field one editor takes; no limit unless the condition row sets one. */
	public int getLimit() {
		return limit;
	}

	@Override
	public boolean isFixCondition() {
		return fixCondition;
	}

	public void setFixCondition(boolean fixCondition) {
		this.fixCondition = fixCondition;
	}

	@Override
	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	/** False for a logical condition, which takes no part in the where SQL. */
	public boolean isCondition() {
		return condition;
	}

	public void setIsEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public boolean isOrder() {
		return order;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		return fieldName;
	}
}
