// Stand-in for the platform's query service: runs the query through BaseDAO on the session's data source.
package nc.itf.uap;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ResultSetProcessor;
import nc.vo.pub.BusinessException;

public class UAPQueryBSImpl implements IUAPQueryBS {

	@Override
	public Object executeQuery(String sql, ResultSetProcessor processor) throws BusinessException {
		return new BaseDAO().executeQuery(sql, processor);
	}

	@Override
	public Object executeQuery(String sql, SQLParameter parameter, ResultSetProcessor processor) throws BusinessException {
		return new BaseDAO().executeQuery(sql, parameter, processor);
	}
}
