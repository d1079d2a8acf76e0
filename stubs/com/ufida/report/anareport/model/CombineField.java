// Stand-in for the report engine's combined field: a main field shown together with sub-fields.
package com.ufida.report.anareport.model;

import nc.pub.smart.metadata.Field;

public class CombineField extends Field {

	private final Field mainFld;

	private final Field[] fields;

	public CombineField(String fldname, int dataType, Field mainFld, Field... fields) {
		super(fldname, dataType);
		this.mainFld = mainFld;
		this.fields = fields;
	}

	public Field getMainFld() {
		return mainFld;
	}

	public Field[] getFields() {
		return fields;
	}
}
