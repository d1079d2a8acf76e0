// Stand-in for the platform's organisation query service: reads table org_orgs.
package nc.itf.org;

import nc.bs.dao.BaseDAO;
import nc.vo.org.OrgVO;
import nc.vo.pub.BusinessException;

public class OrgUnitQryServiceImpl implements IOrgUnitQryService {

	@Override
	public OrgVO getOrg(String pk_org) throws BusinessException {
		return (OrgVO) new BaseDAO().retrieveByPK(OrgVO.class, pk_org);
	}
}
