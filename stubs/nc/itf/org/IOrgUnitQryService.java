// Stand-in for the platform's organisation query service interface.
package nc.itf.org;

import nc.vo.org.OrgVO;
import nc.vo.pub.BusinessException;

public interface IOrgUnitQryService {

	OrgVO getOrg(String pk_org) throws BusinessException;
}
