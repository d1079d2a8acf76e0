/*
 * Contract with one method, returning the assignable organizations as strings.
 */
package fendetor.pubitf.baseapp.apprbac;

public interface IAdminCanUseRes {
	
	/**
	 * 获得管理员可以操作的组织
	 * 
	 * @return
	 */
	String[] getCanAssignOrgs();
	
}
