package fendetor.pubitf.baseapp.apprbac;

import nc.vo.pub.BusinessException;

/**
 *
 * <pre>
 * Service interface for Permissions management.
 * </pre>
 */
public interface IPermissionDomainService4NCC {

  /**
   * 根据传入组织（部门）中的业务元数据查询业务权限，返查出该业务元数据下有权限的职责数组
   * 
   * @param resCode String 业务元数据id
   * @param priviliegeKey String 权限项标识key
   * @param pkOrg String 组织或部门id
   * @return String[] 该业务元数据下有权限的职责数组
   * @throws BusinessException 业务异常BusinessException
   */
  String[] getPkRoleWithOrgPermission(String resCode, String priviliegeKey, String pkOrg) throws BusinessException;

  /**
   * 在组织（部门）中为用户分配业务权限时，根据用户和业务元数据查询该用户是否具有业务权限
   * 
   * @param resCode String 业务元数据id
   * @param priviliegeKey String 权限项标识key
   * @param pkOrg String 组织或部门id
   * @return String[]
   * @throws BusinessException 业务异常BusinessException
   */
  String[] getPkUserWithOrgPermission(String resCode, String priviliegeKey, String pkOrg) throws BusinessException;

  /**
   * 根据用户 用户是否有按指定组织（部门）的业务权限（用户本身或用户的角色）
   *
   * @param resCode String 业务元数据id
   * @param userid String 用户id
   * @param priviliegeKey String 权限项标识key
   * @param pkOrg String 组织或部门id
   * @return boolean true/false
   * @throws BusinessException 业务异常BusinessException
   */
  boolean isPkUserWithOrgPermission(String resCode, String userid, String priviliegeKey, String pkOrg)
      throws BusinessException;

  /**
   * 获得某个人在某个资源的权限下的所有可用业务单元
   * 
   * @param userid String 用户id
   * @param resCode String 业务元数据id
   * @return String[] 业务单元id数组
   * @throws BusinessException 业务异常
   */
  String[] getAllPermissionPkorgs(String userid, String resCode) throws BusinessException;


  /**
   * 权限中获取数据级权限，根据用户和业务元数据的权限，通过用户人所在职位人员的基本信息，获得其对应的部门信息
   * 
   * @param userid String 用户id
   * @param resCode String 业务元数据id
   * @param priviegeKey 权限项key
   * @param pk_org 组织权限中的具体组织
   * @return string 返回pk_dept，该元数据下有数据权限的部门信息，若用户不对在人员，则返回null
   * @throws BusinessException
   */
  String getDataPermDeptByPsndocOfUser(String userId, String resCode, String priviegeKey, String pk_org)
      throws BusinessException;

  /**
   * 权限中获取数据级权限，根据用户和业务元数据以及组织权限，获得其对应的组织部门信息
   * 
   * @param userid String 用户id
   * @param resCode String 业务元数据id
   * @param priviegeKey 权限项key
   * @param pk_org 组织权限中的具体组织
   * @return string 返回pk_dept，该元数据下有数据权限的部门信息，若用户不对在人员，则返回null
   * @throws BusinessException
   */
  public String getOrgPermDeptByPsndocOfUser(String userId, String resCode, String priviegeKey, String pk_org)
      throws BusinessException;
}
