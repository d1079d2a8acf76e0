// Stand-in for the platform's query condition; text values are quoted with single quotes doubled.
package nc.ui.querytemplate.filter;

import java.util.ArrayList;
import java.util.List;

import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.meta.IFilterMeta;
import nc.ui.querytemplate.operator.IOperator;
import nc.ui.querytemplate.value.IFieldValue;
import nc.ui.querytemplate.value.IFieldValueElement;

public class DefaultFilter implements IFilter {
	private static final long serialVersionUID = 1L;

	private IFilterMeta filterMeta;

	private IOperator operator;

	private IFieldValue fieldValue;

	public DefaultFilter() {
	}

	public DefaultFilter(IFilterMeta filterMeta) {
		this.filterMeta = filterMeta;
	}

	@Override
	public IFilterMeta getFilterMeta() {
		return filterMeta;
	}

	@Override
	public void setFilterMeta(IFilterMeta filterMeta) {
		this.filterMeta = filterMeta;
	}

	@Override
	public IOperator getOperator() {
		return operator;
	}

	@Override
	public void setOperator(IOperator operator) {
		this.operator = operator;
	}

	@Override
	public IFieldValue getFieldValue() {
		return fieldValue;
	}

	@Override
	public void setFieldValue(IFieldValue fieldValue) {
		this.fieldValue = fieldValue;
	}

	@Override
	public boolean isValidate() {
		if (operator == null || fieldValue == null || fieldValue.getFieldValues() == null)
			return false;
		for (IFieldValueElement e : fieldValue.getFieldValues())
			if (e != null && e.getSqlString() != null)
				return true;
		return false;
	}

	@Override
	public String getBasicSql() {
		if (!isValidate())
			return "";
		List<String> values = new ArrayList<String>();
		for (IFieldValueElement e : fieldValue.getFieldValues())
			values.add(e == null ? null : e.getSqlString());
		int type = filterMeta instanceof FilterMeta ? ((FilterMeta) filterMeta).getDataType() : 0;
		return operator.toSQL(filterMeta.getFieldCode(), values, type != 1 && type != 2);
	}

	@Override
	public String getSqlDscrpt() {
		if (!isValidate())
			return "";
		List<String> shown = new ArrayList<String>();
		for (IFieldValueElement e : fieldValue.getFieldValues())
			if (e != null)
				shown.add(e.getShowString());
		return filterMeta.getFieldName() + " " + operator.getOperatorCode() + " " + String.join(",", shown);
	}

	@Override
	public Object clone() {
		try {
			DefaultFilter c = (DefaultFilter) super.clone();
			c.fieldValue = fieldValue == null ? null : (IFieldValue) fieldValue.clone();
			return c;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
