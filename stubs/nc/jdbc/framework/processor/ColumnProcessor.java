// Stand-in for the platform's column processor: one column of the first row, null when there is no row.
package nc.jdbc.framework.processor;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ColumnProcessor implements ResultSetProcessor {
	private static final long serialVersionUID = 1L;

	private final int columnIndex;

	private final String columnName;

	public ColumnProcessor() {
		this(1);
	}

	public ColumnProcessor(int columnIndex) {
		this.columnIndex = columnIndex;
		this.columnName = null;
	}

	public ColumnProcessor(String columnName) {
		this.columnIndex = 0;
		this.columnName = columnName;
	}

	@Override
	public Object handleResultSet(ResultSet rs) throws SQLException {
		if (!rs.next())
			return null;
		return columnName == null ? rs.getObject(columnIndex) : rs.getObject(columnName);
	}
}
