package fendetor.pubitf.baseapp.apprbac.authres.appperm;

import nc.vo.pub.BusinessException;

/**
 * 授权资源权限查询接口
 */
public interface IAuthResAppPermQueryService {

  /**
   * 查询角色下的有菜单权限的应用编码
   * 
   * @param roleId String 角色标识
   * @return 应用编码数组
   * @throws BusinessException
   */
  public String[] queryAuthedAppCodesByRole(String roleId) throws BusinessException;

  /**
   * 查询用户可以分配的应用
   * 
   * @param userId String 用户标识
   * @param caller String 调用方标识
   * @return 应用编码数组
   * @throws BusinessException
   */
  public String[] queryCanAuthedAppCodesByUser(String userId, String caller)
      throws BusinessException;

  /**
   * 是否进行应用权限过滤
   * 
   * @param userId String 授权资源标识
   * @param caller String 调用方标识
   * @return true－要过滤，false－不需要
   * @throws BusinessException
   */
  public boolean isFilterByAuthResAppPerm(String userId, String caller) throws BusinessException;

  /**
   * 查询用户可以分配的应用，不做是否过滤的判断
   * 
   * @param userId String 用户标识
   * @param caller String 调用方标识
   * @return 应用编码数组
   * @throws BusinessException
   */
  public String[] queryCanAuthedAppCodesByUserNoJudge(String userId, String caller)
      throws BusinessException;

  /**
   * 用户当前可以使用的职责范围，用于判断功能权限时使用
   *
   * @param userId String 用户标识
   * @param caller String 调用方标识
   * @return 职责范围
   * @throws BusinessException
   */
  public String getUserCanUseResponsibilityScope(String userId, String caller)
      throws BusinessException;
}
