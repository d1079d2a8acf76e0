// Stand-in for the platform's temp table maker: a connection-local table, emptied when it already exists.
package nc.bs.mw.sqltrans;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class TempTable {

	/**
	 * Creates the local temporary table name (columns) on con, where only that connection sees it, with an index
	 * on each non-null index column; a table left from an earlier use on con is emptied. Answers the table name.
	 */
	public String createTempTable(Connection con, String name, String columns, String[] indexColumns)
			throws SQLException {
		try (Statement stmt = con.createStatement()) {
			stmt.execute("create local temporary table if not exists " + name + " (" + columns + ")");
			stmt.execute("delete from " + name);
			for (int i = 0; indexColumns != null && i < indexColumns.length; i++) {
				if (indexColumns[i] != null)
					stmt.execute("create index if not exists " + name + "_i" + i + " on " + name + " (" + indexColumns[i] + ")");
			}
		}
		return name;
	}
}
