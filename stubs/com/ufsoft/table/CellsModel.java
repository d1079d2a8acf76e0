// Stand-in for the table's cells model: the business formats set on each cell, by format name.
package com.ufsoft.table;

import java.util.HashMap;
import java.util.Map;

public class CellsModel {

	private final Map<CellPosition, Map<String, Object>> bsFormats = new HashMap<>();

	public Object getBsFormat(CellPosition cell, String name) {
		Map<String, Object> formats = bsFormats.get(cell);
		return formats == null ? null : formats.get(name);
	}

	public void setBsFormat(CellPosition cell, String name, Object format) {
		bsFormats.computeIfAbsent(cell, c -> new HashMap<>()).put(name, format);
	}
}
