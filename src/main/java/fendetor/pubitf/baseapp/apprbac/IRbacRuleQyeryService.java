/*
 * Service contract for looking up RbacRuleVO records, either by one organization key or by an
 * array of rule codes.
 */
package fendetor.pubitf.baseapp.apprbac;

import nc.vo.pub.BusinessException;
import nc.vo.uap.rbac.rule.RbacRuleVO;

public interface IRbacRuleQyeryService {
	

	
	 public RbacRuleVO[] queryRbacRuleVObyOrg(String pkorg)  throws BusinessException ;
	 
	 public RbacRuleVO[] queryRbacRuleVObyPks(String[] ruleCodes)  throws BusinessException ;

}
