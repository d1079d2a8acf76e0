// Stand-in for the platform's JDBC session: statements, batches and queries on one connection.
package nc.jdbc.framework;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nc.jdbc.framework.exception.DbException;
import nc.jdbc.framework.processor.ResultSetProcessor;

public class JdbcSession {

	private final Connection connection;

	private int maxRows;

	private final List<Object[]> batch = new ArrayList<>();

	public JdbcSession(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	/** Caps the rows a query reads; 0 is no cap. */
	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	/** Queues sql once for each parameter set. */
	public void addBatch(String sql, SQLParameter[] params) {
		for (SQLParameter param : params)
			batch.add(new Object[] { sql, param });
	}

	public void addBatch(String sql) {
		batch.add(new Object[] { sql, new SQLParameter() });
	}

	/** Runs the queued statements and empties the queue; the total of rows changed. */
	public int executeBatch() throws DbException {
		int rows = 0;
		try {
			for (Object[] entry : batch)
				rows += executeUpdate((String) entry[0], (SQLParameter) entry[1]);
		} finally {
			batch.clear();
		}
		return rows;
	}

	public Object executeQuery(String sql, ResultSetProcessor processor) throws DbException {
		return executeQuery(sql, null, processor);
	}

	public Object executeQuery(String sql, SQLParameter param, ResultSetProcessor processor) throws DbException {
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			ps.setMaxRows(maxRows);
			if (param != null)
				param.bind(ps);
			try (ResultSet rs = ps.executeQuery()) {
				return processor.handleResultSet(rs);
			}
		} catch (SQLException e) {
			throw new DbException(e.getMessage() + " [" + sql + "]", e);
		}
	}

	public int executeUpdate(String sql) throws DbException {
		return executeUpdate(sql, null);
	}

	public int executeUpdate(String sql, SQLParameter param) throws DbException {
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			if (param != null)
				param.bind(ps);
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new DbException(e.getMessage() + " [" + sql + "]", e);
		}
	}

	/** Ends the session; the thread's connection stays open for its next caller. */
	public void closeAll() {
		batch.clear();
	}
}
