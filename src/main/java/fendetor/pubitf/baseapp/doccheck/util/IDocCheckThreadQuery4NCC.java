/*
 * Declares one void query call keyed by org, user, table key and node code.
 */
package fendetor.pubitf.baseapp.doccheck.util;

import nc.vo.pub.BusinessException;

/**
 * @Description: 单据校验规则查询
 */
public interface IDocCheckThreadQuery4NCC {
	void threadQuery(String pk_org, String userId, String tableKey, String nodeCode) throws BusinessException;
}
