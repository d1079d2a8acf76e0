package fendetor.pubitf.baseapp.apprbac;

import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.vo.pub.BusinessException;
import nc.vo.uap.rbac.RespAppVO;

/**
 * 查询某用户有访问权限的应用
 *
 * <pre>
 * Queries permission appid info owned by a certain user.
 * </pre>
 */
public interface IAppQueryService {

  /**
   * 查询所有应用
   * 
   */
  static final int APP = 0;
  /**
   * 查询按钮业务活动（此类型约等于按钮）
   * 
   */
  static final int BUSIACTIVITY = 1;

  /**
   * 查询权限中具有访问权限的应用集合
   * 
   * @param userids String[] 用户数组
   * @throws BusinessException 业务异常
   */
  List<String> queryAppidByUserid(String[] userids) throws BusinessException;

  /**
   * 根据用户id和appid查询权限中具有访问权限的按钮。
   * 
   * @param userId String 用户id
   * @param appid String appid
   * @return Map[appid,set(busiactivityid)] 对应appid具有权限的按钮的列表
   */
  Map<String, Set<String>> queryBusiActivityByUserid(String userId, String appid) throws BusinessException;
  /**
   * 根据用户id查询所有有按钮权限的app和该app下的按钮 
   * @param userId 用户id
   * @return map appid-btncode集合
   * @throws BusinessException
   */
  Map<String, Set<String>> queryBusipermEnableAppAndbtncodes(String userId) throws BusinessException;


  /**
   * 查询角色中具有访问权限的应用集合
   * 
   * @param respids String[] 查询的respid数组
   * @throws BusinessException 业务异常
   */
  List<String> queryAppidByRespid(String[] respids) throws BusinessException;

  /**
   * 查询角色中具有访问权限的应用集合
   * 
   * @param respids String[] 角色id数组
   * @throws BusinessException 业务异常
   */
  Map<Integer, Set<String>> queryAppidByRespid(String[] respids, boolean querychild) throws BusinessException;

  /**
   * 判断指定用户是否有指定的app访问权限
   * 
   * @param userid String 用户id
   * @param appid String appid
   * @return true为有访问权限，false为无访问权限
   * @throws BusinessException 业务异常
   */
  boolean isPermByUseridAndAppid(String userid, String appid) throws BusinessException;

  /**
   * 插入新的RespApp实例记录。
   * 
   * @param respApps 需要插入的RespApp实例。
   * @return 返回插入成功的RespVO数组。
   * @throws BusinessException
   */
  RespAppVO[] addRespApp(RespAppVO[] respApps) throws BusinessException;

  /**
   * 更新RespApp实例。
   * 
   * @param respApps 需要更新的RespApp实例。
   * @return 返回更新成功的RespVO数组。
   * @throws BusinessException
   */
  RespAppVO[] updateRespApp(RespAppVO respApps) throws BusinessException;

  /**
   * 删除RespApp实例。
   * 
   * @param respApps 需要删除的RespApp实例。
   * @throws BusinessException
   */
  void deleteRespApp(RespAppVO[] respApps) throws BusinessException;

  /**
   * 通过唯一的pkresp属性查找与指定Role关联的RespAppVO实例。
   * 
   * @param uniquePkResp 传入的pkroles。
   * @throws BusinessException
   */
  RespAppVO[] queryRespAppByRespid(String[] uniquePkResp) throws BusinessException;

  /**
   * 根据角色id删除所有相关RespApp
   * 
   * @param uniquePkResp 角色id。
   * @throws BusinessException
   */
  void deleteRespAppByResid(String uniquePkResp) throws BusinessException;
  /**
   * 根据角色获取app树形中的下级节点（syscode+code）
   * @param respids String[] 查询的respid数组
   * @return List[ syscode+code]
   * @throws BusinessException 
   */
  List<String> queryAppMenuidByRespid(String[] respids) throws BusinessException ;

  /**
   * 查询用户有权限的appcode
   * @param userid userid
   * @throws BusinessException
   */
  List<String>queryAllBusiPermApp(String userid) throws BusinessException ;
 /**
  * 查询用户按钮有权限的appcode
  * @param userid
  * @param resptype 职责类型
  * @return
  * @throws BusinessException
  */
  List<String>queryAllBusiPermAppWithRespType(String userid,int resptype) throws BusinessException ;
  
  /**
   *  是否拥有当前app下的按钮权限
   * @param userid String 用户id
   * @param appid String appid
   * @return true为有访问权限，false为无访问权限
   * @throws BusinessException 业务异常
   */
  boolean isAppButtonPowerEnable(String userid, String appid) throws BusinessException ;
  /**
   *  是否拥有当前appcode下的按钮权限
   * @param userid String 用户id
   * @param appCode String appCode
   * @return true为有访问权限，false为无访问权限
   * @throws BusinessException 业务异常
   */
  boolean isAppButtonPowerEnableByAppcode(String userid, String appCode) throws BusinessException ;
  /**
   * 查询用户在当前app下是否有按钮权限
   * @param userid 用户id
   * @param appid  应用 id
   * @param svid  业务元数据id
   * @return 当前用户在业务元数据id下具有权限的按钮list 
   * @throws BusinessException
   */
  List<String>queryUserPermBtnCodesByApp(String userid,String appid,String svid) throws BusinessException ;
  /**
   * 查询用户在当前appcode下是否有按钮权限
   * @param userid 用户id
   * @param appcode  应用编码
   * @param svid  业务元数据id
   * @return 当前用户在业务元数据id下具有权限的按钮list 
   * @throws BusinessException
   */
  List<String>queryUserPermBtnCodesByAppcode(String userid,String appcode,String svid) throws BusinessException ;

  
  /**
   * 判定某用户在某节点上拥有某一个固定按钮的权限
   * @param userid 用户id
   * @param svid 业务元素id
   * @param btnCode 功能按钮id
   * @param appid 应用id
   * @return true为有访问权限，false为无访问权限
   * @throws BusinessException
   */
  boolean userHasPermOfBtn(String userid,String appid,String svid,String btnCode)  throws BusinessException ;

}
