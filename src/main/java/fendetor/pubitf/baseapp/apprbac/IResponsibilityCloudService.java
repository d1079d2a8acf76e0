/*
 * Service contract for deleting ResponsibilityVO records and for loading function-permission
 * configurations and subject-organization rules by arrays of primary keys; every method may throw
 * BusinessException.
 */
package fendetor.pubitf.baseapp.apprbac;

import nc.vo.pub.BusinessException;
import nc.vo.uap.rbac.FuncPermConfigVO;
import nc.vo.uap.rbac.ResponsibilityVO;
import nc.vo.uap.rbac.SubjectOrgVO;

public interface IResponsibilityCloudService {
    public void deleteResponsibility(ResponsibilityVO[] respVO) throws BusinessException ;

	 FuncPermConfigVO[] queryFuncPermByPks(String[] pks) throws BusinessException ;
	 
	 SubjectOrgVO[] querySubjectOrgRuleByPks(String[] pks) throws BusinessException ;
}
