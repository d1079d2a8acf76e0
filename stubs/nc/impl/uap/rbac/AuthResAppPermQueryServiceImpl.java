// Stand-in for the application server's responsibility permission query service, over sm_user_role and sm_perm_func.
package nc.impl.uap.rbac;

import java.util.List;
import java.util.stream.Collectors;

import fendetor.pubitf.baseapp.apprbac.authres.appperm.IAuthResAppPermQueryService;
import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.sm.UserVO;

public class AuthResAppPermQueryServiceImpl implements IAuthResAppPermQueryService {

	private static final String VALID_RESP_SQL = "select distinct pf.ruleid from sm_perm_func pf, sm_user_role ur"
			+ " where pf.subjectid = ur.pk_role and ur.cuserid = ? and pf.pk_group = ? and ur.enabledate <= ?"
			+ " and (ur.disabledate is null or ur.disabledate > ?) order by pf.ruleid";

	/** The responsibilities that the user's roles, valid at the business time, hold in the group. */
	@Override
	public String getUserCanUseResponsibilityScope(String userId, String pk_group) throws BusinessException {
		String now = new UFDateTime(InvocationInfoProxy.getInstance().getBizDateTime()).toString();
		return inScope("pk_responsibility", query(VALID_RESP_SQL, userId, pk_group, now, now));
	}

	/** The first column of the rows, the first parameter being a user that must exist. */
	@SuppressWarnings("unchecked")
	static List<String> query(String sql, String userId, String... params) throws BusinessException {
		BaseDAO dao = new BaseDAO();
		if (userId == null || dao.retrieveByPK(UserVO.class, userId) == null)
			throw new BusinessException("no user " + userId);
		SQLParameter parameter = new SQLParameter();
		parameter.addParam(userId);
		for (String param : params)
			parameter.addParam(param);
		return (List<String>) dao.executeQuery(sql, parameter, new ColumnListProcessor());
	}

	/** column in ('a','b') with quotes doubled; no key gives a condition no row meets. */
	static String inScope(String column, List<String> keys) {
		if (keys.isEmpty())
			return "1=2";
		return column + " in (" + keys.stream().map(k -> "'" + k.replace("'", "''") + "'").collect(Collectors.joining(",")) + ")";
	}

	@Override
	public String[] queryAuthedAppCodesByRole(String roleId) throws BusinessException {
		throw new UnsupportedOperationException();
	}

	@Override
	public String[] queryCanAuthedAppCodesByUser(String userId, String caller) throws BusinessException {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isFilterByAuthResAppPerm(String userId, String caller) throws BusinessException {
		throw new UnsupportedOperationException();
	}

	@Override
	public String[] queryCanAuthedAppCodesByUserNoJudge(String userId, String caller) throws BusinessException {
		throw new UnsupportedOperationException();
	}
}
