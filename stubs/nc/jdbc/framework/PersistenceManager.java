// Stand-in for the platform's persistence manager: a JDBC session and the database's metadata for a data source.
package nc.jdbc.framework;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import nc.jdbc.framework.exception.DbException;

public class PersistenceManager {

	private final String dataSource;

	private final JdbcSession session;

	private PersistenceManager(String dataSource, Connection connection) {
		this.dataSource = dataSource;
		this.session = new JdbcSession(connection);
	}

	public static PersistenceManager getInstance() throws DbException {
		return getInstance(null);
	}

	public static PersistenceManager getInstance(String dataSource) throws DbException {
		try {
			return new PersistenceManager(dataSource, ConnectionFactory.getConnection(dataSource));
		} catch (SQLException e) {
			throw new DbException(e.getMessage(), e);
		}
	}

	public void setMaxRows(int maxRows) {
		session.setMaxRows(maxRows);
	}

	/** Whether VO inserts get a time stamp; this stand-in inserts no VOs, so there is nothing to stamp. */
	public void setAddTimeStamp(boolean addTimeStamp) {
	}

	public JdbcSession getJdbcSession() {
		return session;
	}

	public int getDBType() {
		return DataSourceCenter.getInstance().getDatabaseType(dataSource);
	}

	public DatabaseMetaData getMetaData() throws DbException {
		try {
			return session.getConnection().getMetaData();
		} catch (SQLException e) {
			throw new DbException(e.getMessage(), e);
		}
	}

	public String getCatalog() throws DbException {
		try {
			return session.getConnection().getCatalog();
		} catch (SQLException e) {
			throw new DbException(e.getMessage(), e);
		}
	}

	public String getSchema() throws DbException {
		try {
			return session.getConnection().getSchema();
		} catch (SQLException e) {
			throw new DbException(e.getMessage(), e);
		}
	}

	public void release() {
		session.closeAll();
	}
}
