// Stand-in for the table's rectangular area between two cells (both included).
package com.ufsoft.table;

public class AreaPosition {

	private final CellPosition start;

	private final CellPosition end;

	public AreaPosition(CellPosition start, CellPosition end) {
		this.start = start;
		this.end = end;
	}

	/** The area's cells, row by row. */
	public CellPosition[] split() {
		int rows = end.row() - start.row() + 1;
		int cols = end.column() - start.column() + 1;
		CellPosition[] cells = new CellPosition[rows * cols];
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++)
				cells[r * cols + c] = new CellPosition(start.row() + r, start.column() + c);
		return cells;
	}
}
