// Stand-in for the report engine's count definition: the counted field and an optional range field.
package com.ufida.report.anareport.model;

import nc.pub.smart.metadata.Field;

public class FieldCountDef {

	private final Field mainField;

	private final Field rangeField;

	public FieldCountDef(Field mainField, Field rangeField) {
		this.mainField = mainField;
		this.rangeField = rangeField;
	}

	public Field getMainField() {
		return mainField;
	}

	public Field getRangeField() {
		return rangeField;
	}
}
