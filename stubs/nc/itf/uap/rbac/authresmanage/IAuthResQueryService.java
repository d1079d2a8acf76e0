// Stand-in for the platform's authorization-resource query service (assignable org scope).
package nc.itf.uap.rbac.authresmanage;

import nc.vo.pub.BusinessException;

public interface IAuthResQueryService {

	/** The where fragment of the orgs the user may assign within the group. */
	String getCanAssignOrgScope(String cuserid, String pk_group) throws BusinessException;
}
