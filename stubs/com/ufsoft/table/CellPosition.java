// Stand-in for the table's cell position (row and column).
package com.ufsoft.table;

public record CellPosition(int row, int column) {
}
