// Stand-in for the platform's column list processor: one column of every row, as a list.
package nc.jdbc.framework.processor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ColumnListProcessor implements ResultSetProcessor {
	private static final long serialVersionUID = 1L;

	private final int columnIndex;

	private final String columnName;

	public ColumnListProcessor() {
		this(1);
	}

	public ColumnListProcessor(int columnIndex) {
		this.columnIndex = columnIndex;
		this.columnName = null;
	}

	public ColumnListProcessor(String columnName) {
		this.columnIndex = 0;
		this.columnName = columnName;
	}

	@Override
	public Object handleResultSet(ResultSet rs) throws SQLException {
		List<Object> list = new ArrayList<>();
		while (rs.next())
			list.add(columnName == null ? rs.getObject(columnIndex) : rs.getObject(columnName));
		return list;
	}
}
