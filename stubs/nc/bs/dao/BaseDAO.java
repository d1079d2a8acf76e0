// Stand-in for the platform's data access object: SQL and VO look-ups on the thread's connection.
package nc.bs.dao;

import java.util.List;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.jdbc.framework.PersistenceManager;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.exception.DbException;
import nc.jdbc.framework.processor.BeanListProcessor;
import nc.jdbc.framework.processor.ResultSetProcessor;
import nc.vo.pub.SuperVO;

public class BaseDAO {

	private final String dataSource;

	/** On the session's data source. */
	public BaseDAO() {
		this(InvocationInfoProxy.getInstance().getUserDataSource());
	}

	public BaseDAO(String dataSource) {
		this.dataSource = dataSource;
	}

	public Object executeQuery(String sql, ResultSetProcessor processor) throws DAOException {
		return executeQuery(sql, null, processor);
	}

	/** sql with ?s bound to parameter's values in order (parameter may be null). */
	public Object executeQuery(String sql, SQLParameter parameter, ResultSetProcessor processor) throws DAOException {
		PersistenceManager manager = null;
		try {
			manager = PersistenceManager.getInstance(dataSource);
			return manager.getJdbcSession().executeQuery(sql, parameter, processor);
		} catch (DbException e) {
			throw new DAOException(e.getMessage(), e);
		} finally {
			if (manager != null)
				manager.release();
		}
	}

	public int executeUpdate(String sql) throws DAOException {
		return executeUpdate(sql, null);
	}

	public int executeUpdate(String sql, SQLParameter parameter) throws DAOException {
		PersistenceManager manager = null;
		try {
			manager = PersistenceManager.getInstance(dataSource);
			return manager.getJdbcSession().executeUpdate(sql, parameter);
		} catch (DbException e) {
			throw new DAOException(e.getMessage(), e);
		} finally {
			if (manager != null)
				manager.release();
		}
	}

	/** The VO of the class whose key column holds pk, read from the VO's table; null when no row matches. */
	public Object retrieveByPK(Class<? extends SuperVO> className, String pk) throws DAOException {
		SuperVO vo;
		try {
			vo = className.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new DAOException("cannot create " + className.getName(), e);
		}
		SQLParameter parameter = new SQLParameter();
		parameter.addParam(pk);
		List<?> rows = (List<?>) executeQuery("select * from " + vo.getTableName() + " where " + vo.getPKFieldName() + " = ?",
				parameter, new BeanListProcessor(className));
		return rows.isEmpty() ? null : rows.get(0);
	}
}
