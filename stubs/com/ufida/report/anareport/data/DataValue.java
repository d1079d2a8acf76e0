// Stand-in for the report engine's cell data value; its text is the text of the value held.
package com.ufida.report.anareport.data;

public class DataValue {

	private final Object value;

	public DataValue(Object value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value == null ? "" : value.toString();
	}
}
