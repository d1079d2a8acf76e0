// Stand-in for the report engine's field format of a report cell: the field, its field type and, for counts, the count definition.
package com.ufida.report.anareport.model;

import nc.pub.smart.metadata.Field;

public class AnaRepField {

	private final Field field;

	private final int fieldType;

	private final FieldCountDef fieldCountDef;

	public AnaRepField(Field field, int fieldType, FieldCountDef fieldCountDef) {
		this.field = field;
		this.fieldType = fieldType;
		this.fieldCountDef = fieldCountDef;
	}

	public Field getField() {
		return field;
	}

	public int getFieldType() {
		return fieldType;
	}

	public FieldCountDef getFieldCountDef() {
		return fieldCountDef;
	}
}
