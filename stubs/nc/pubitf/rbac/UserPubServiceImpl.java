// Stand-in for the platform's user query service: reads table sm_user.
package nc.pubitf.rbac;

import java.util.Collections;
import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.BeanListProcessor;
import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;

public class UserPubServiceImpl implements IUserPubService {

	/** The users whose keys are in pks, in no given order; an empty array when none match. */
	@Override
	public UserVO[] getUsersByPKs(String[] pks) throws BusinessException {
		if (pks == null || pks.length == 0)
			return new UserVO[0];
		SQLParameter parameter = new SQLParameter();
		for (String pk : pks)
			parameter.addParam(pk);
		String marks = String.join(",", Collections.nCopies(pks.length, "?"));
		List<?> users = (List<?>) new BaseDAO().executeQuery("select * from sm_user where cuserid in (" + marks + ")",
				parameter, new BeanListProcessor(UserVO.class));
		return users.toArray(new UserVO[0]);
	}
}
