package fendetor.pubitf.baseapp.apprbac.authres.appperm;

import java.util.Map;

import nc.vo.pub.BusinessException;
import nc.vo.uap.rbac.ResponsibilityVO;

/**
 * 授权资源权限查询接口
 */
public interface IAuthResPermPubQueryService {

  /**
   * 根据查询条件查询职责列表，查询条件是表中的列
   * 
   * @param sCondition 查询条件SQL
   * @return 职责数组
   * @throws BusinessException
   */
  public ResponsibilityVO[] queryResponsibilityVOsByCondition(String sCondition)
      throws BusinessException;

  /**
   * 根据条件查询职责ID数组
   * 
   * @param sCondition 查询条件
   * @return 职责ID数组
   * @throws BusinessException
   */
  public String[] queryResponsibilityPKsByCondition(String sCondition) throws BusinessException;

  /**
   * 查询用户可以分配的职责
   * 
   * @param userId String 用户pk
   * @param resourceId String 授权资源ID
   * @param iRBACTypeID int 角色或者权限定义类型
   * @param includeResourceAllData Flag，true-授权资源的sql权限不起作用，false-起作用
   * @return ResponsibilityVO[] 职责VO列表
   * @throws BusinessException
   */
  public ResponsibilityVO[] queryUserCanAssignResponsibility(String userId, String resourceId,
      int iRBACTypeID, boolean includeResourceAllData) throws BusinessException;

  /**
   * 查询用户可以分配的职责
   * 
   * @param userId String 用户pk
   * @param resourceId String 授权资源ID
   * @param iRBACTypeID int 角色或者权限定义类型
   * @return ResponsibilityVO[] 职责VO列表
   * @throws BusinessException
   */
  public ResponsibilityVO[] queryUserCanAssignResponsibility(String userId, String resourceId,
      int iRBACTypeID) throws BusinessException;

  /**
   * 职责象角色授权参照时权限自带业务规则语句
   * 
   * @param respId String 职责标识
   * @param aliasname String 数据库表别名
   * @param includeResourceAllData String，true-授权资源的sql权限不起作用，false-起作用
   * @return where部分
   */
  public String getRespAuthPermOrgWherePart(String respId, String aliasname,
      String includeResourceAllData);

  /**
   * 用户分配部门权限where语句自带角色分配基础上增加用户分配权限限制.
   * 
   * @param map 调用参数
   * @return where部分
   */
  public String getUserWithClassAuthPermWherePart(Map<String, String> map);

  /**
   * 用户分配部门权限where语句自带角色分配基础上增加用户分配权限限制.
   * 
   * @param map 调用参数
   * @return where部分
   */
  public String getUserDefaultWherePart(Map<String, String> map);

  /**
   * 角色授权参照时权限自带业务规则语句
   * 
   * @param map 调用参数
   * @return String类型where部分
   */
  public String getUserGroupWherePart(Map<String, String> map);

  /**
   * 用户授权参照时权限自带业务规则语句
   * 
   * @param map 调用参数
   * @return where部分
   */
  public String getRoleGroupWherePart(Map<String, String> map);

  /**
   * 集团类节点拦截回调函数，授权资源先用功能注册号转，一般在集团类中调用
   * 
   * @param map 调用参数
   * @return 授权资源名
   */
  public String getPermissionResource(Map<String, String> map);

  /**
   * 用户组树的where部分
   * 
   * @param map 调用参数
   * @return where部分
   */
  public String getUserGroupTreeWherePart(Map<String, String> map);

  /**
   * 角色树的where部分
   * 
   * @param map 调用参数
   * @return where部分
   */
  public String getRoleTreeWherePart(Map<String, String> map);

  /**
   * where部分自带拦截回调条件节点编码
   * 
   * @param map 调用参数
   * @return 条件where部分
   */
  public String getRoleTableWherePart(Map<String, String> map);

  /**
   * 条码规则拦截回调
   * 
   * @param params 调用参数
   * @param resourceId 授权资源
   * @return where部分
   */
  public String getBarCodeRuleDefaultTableWherePart(String params, String resourceId)
      throws BusinessException;


}
