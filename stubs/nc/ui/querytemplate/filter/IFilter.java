// Stand-in for the platform's query condition: a field, an operator and values.
package nc.ui.querytemplate.filter;

import java.io.Serializable;

import nc.ui.querytemplate.meta.IFilterMeta;
import nc.ui.querytemplate.operator.IOperator;
import nc.ui.querytemplate.value.IFieldValue;

public interface IFilter extends Serializable, Cloneable {

	IFilterMeta getFilterMeta();

	void setFilterMeta(IFilterMeta meta);

	IOperator getOperator();

	void setOperator(IOperator operator);

	IFieldValue getFieldValue();

	void setFieldValue(IFieldValue value);

	/** True when it has an operator and at least one value. */
	boolean isValidate();

	/** Its where part, "" when it is not valid. */
	String getBasicSql();

	/** Its description: field name, operator and shown values. */
	String getSqlDscrpt();

	Object clone();
}
