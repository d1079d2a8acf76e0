package fendetor.pubitf.baseapp.apprbac.authres.appperm;

import nc.vo.pub.BusinessException;

/**
 * 授权资源角色权限服务接口
 */
public interface IAuthResAppPermService {

  /**
   * 保存角色-应用注册信息
   * 
   * @param roleId String 角色标示
   * @param appCodes String[] 应用编码数组
   * @throws BusinessException
   */
  public void saveAuthedAppReg(String roleId, String[] appCodes) throws BusinessException;

  /**
   * 删除角色-应用注册信息
   * 
   * @param roleId String 角色标识
   * @param appPks String[] 应用主键
   * @throws BusinessException
   */
  public void deleteAdminAppVOs(String roleId, String[] appPks) throws BusinessException;

}
