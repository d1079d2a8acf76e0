// Stand-in for the report engine's ratio field: a ratio computed over a measure field.
package com.ufida.report.anareport.anaratio;

import com.ufida.report.anareport.model.AnaRepField;

import nc.pub.smart.metadata.Field;

public class CalRatioField extends Field {

	private final AnaRepField measFld;

	public CalRatioField(String fldname, int dataType, AnaRepField measFld) {
		super(fldname, dataType);
		this.measFld = measFld;
	}

	public AnaRepField getMeasFld() {
		return measFld;
	}
}
