// Stand-in for the platform's user query service interface.
package nc.pubitf.rbac;

import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;

public interface IUserPubService {

	UserVO[] getUsersByPKs(String[] pks) throws BusinessException;
}
