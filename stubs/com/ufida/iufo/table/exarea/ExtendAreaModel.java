// Stand-in for the report table's extend-area model: the extend areas of a report.
package com.ufida.iufo.table.exarea;

public class ExtendAreaModel {

	private final ExtendAreaCell[] extendAreaCells;

	public ExtendAreaModel(ExtendAreaCell... extendAreaCells) {
		this.extendAreaCells = extendAreaCells;
	}

	public ExtendAreaCell[] getExtendAreaCells() {
		return extendAreaCells;
	}
}
