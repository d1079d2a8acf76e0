// Stand-in for the platform's authorization-resource query service, over sm_assign_org.
package nc.impl.uap.rbac;

import nc.itf.uap.rbac.authresmanage.IAuthResQueryService;
import nc.vo.pub.BusinessException;

public class AuthResQueryServiceImpl implements IAuthResQueryService {

	/** The orgs the user may assign in the group. */
	@Override
	public String getCanAssignOrgScope(String cuserid, String pk_group) throws BusinessException {
		return AuthResAppPermQueryServiceImpl.inScope("pk_org", AuthResAppPermQueryServiceImpl
				.query("select pk_org from sm_assign_org where cuserid = ? and pk_group = ? order by pk_org", cuserid, pk_group));
	}
}
