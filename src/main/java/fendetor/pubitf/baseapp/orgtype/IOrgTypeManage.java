/*
 * Declares a lookup of one organization type record by its primary key.
 */
package fendetor.pubitf.baseapp.orgtype;

import nc.vo.org.orgmodel.OrgTypeVO;

public interface IOrgTypeManage {

	public OrgTypeVO getOrgTypeByID(String pk_org_type);
}
