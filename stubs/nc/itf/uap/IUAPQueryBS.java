// Stand-in for the platform's query service interface.
package nc.itf.uap;

import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ResultSetProcessor;
import nc.vo.pub.BusinessException;

public interface IUAPQueryBS {

	Object executeQuery(String sql, ResultSetProcessor processor) throws BusinessException;

	Object executeQuery(String sql, SQLParameter parameter, ResultSetProcessor processor) throws BusinessException;
}
