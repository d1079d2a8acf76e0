// Stand-in for the report query's filter descriptor builder: typed filter values of a field.
package com.ufida.report.frquery.utils;

import com.ufida.dataset.IContext;
import com.ufida.report.frquery.base.Operator;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.List;

import nc.pub.smart.model.descriptor.Descriptor;

public class FrFilterDescriptorGenerator {

	/** Values of a numeric data type become numbers (a value that is none fails); others stay as given. */
	public Descriptor createFilterDescriptor(String fldName, int dataType, Operator operator, List<Object> values,
			IContext context) {
		Object[] typed = new Object[values.size()];
		for (int i = 0; i < typed.length; i++)
			typed[i] = isNumeric(dataType) ? new BigDecimal(values.get(i).toString().trim()) : values.get(i);
		return new Descriptor(fldName, operator, typed);
	}

	private static boolean isNumeric(int dataType) {
		switch (dataType) {
		case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
		case Types.FLOAT: case Types.REAL: case Types.DOUBLE: case Types.NUMERIC: case Types.DECIMAL:
			return true;
		default:
			return false;
		}
	}
}
