package fendetor.pubitf.baseapp.apprbac;

import java.util.Map;

import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;

/**
 *
 * <pre>
 * Public interface class for user's data permission.
 * </pre>
 */
public abstract interface IDataPermPubService4NCC {


  /**
   * 判断该用户是否对制定的业务数据有指定的权限操作
   *
   * @param userid 用户id
   * @param priviledgeKey 权限项Key标识
   * @param operationCode 权限操作编码
   * @param orgPk 组织主键
   * @param datapk 业务数据主键
   * @return true 有权限， false 无权限
   */
  public boolean isUserHasPermission(String userid, String priviledgeKey, String operationCode, String orgPk,
      Object datapk) throws BusinessException;

  /**
   * 判断用户对该业务的操作是否具有元操作权
   *
   * @param busiId String 业务id（元数据id）
   * @param priviledgeKey String 权限项标识key
   * @param operationCode 一般为元数据权限操作{@link nc.itf.uap.rbac.IMetaDataOperationCode}
   * @param orgId 单据组织
   * @return boolean(true /false)
   * @throws BusinessException
   */
  public boolean isUserHasPermissionByMetaDataOperation(String userid, String busiId, String priviledgeKey,
      String operationCode, Object orgId) throws BusinessException;


  /**
   * 判断用户是否对指定的元数据有指定操作（判断多个权限）
   *
   * @param userid 用户id
   * @param priviledgeKey 权限项码
   * @param operationCode 权限操作编码
   * @param orgPk 组织主键
   * @param datapks 业务数据对象Id 数组
   * @return Map
   */
  public Map<Object, UFBoolean> isUserHasPermission(String userid, String priviledgeKey, String operationCode,
      String orgPk, Object[] datapks) throws BusinessException;

  /**
   * 判断用户对该业务的操作是否具有元操作权（判断多个）
   *
   * @param busiId String 业务id（元数据id）
   * @param priviledgeKey String 权限项标识key
   * @param operationCode 一般为元数据权限操作{@link nc.itf.uap.rbac.IMetaDataOperationCode}
   * @return Map
   * @throws BusinessException
   */
  public Map<Object, UFBoolean> isUserHasPermissionByMetaDataOperation(String userid, String busiId,
      String priviledgeKey, String operationCode, Object[] orgIds) throws BusinessException;

  /**
   * 判断单据编辑的，新增单据的编辑者与审批者是否是同一人(FOR单据或流程)
   *
   * @param priviledgeKey 权限项标志
   * @param operationCode 元数据权限操作{@link nc.itf.uap.rbac.IMetaDataOperationCode}
   * @param checkOrg boolean 是否校验组织
   * @return boolean(true/false)
   * @throws BusinessException 异常
   */
  public boolean isEnableApproverPerm(String userid, String priviledgeKey, String operationCode, boolean checkOrg)
      throws BusinessException;

  /**
   * 判断用户是否能制定其他用户
   *
   * @param userid 用户id(可以为null)
   * @param priviledgeKey 权限项标志
   * @param operationCode 元数据权限操作{@link nc.itf.uap.rbac.IMetaDataOperationCode}
   * @param checkOrg 是否校验组织
   * @param taruserid 检查指定的用户
   * @throws BusinessException
   */
  public boolean isUserCanDirectOtherUser(String userid, String priviledgeKey, String operationCode,
      boolean checkOrg, String taruserid) throws BusinessException;
  /**
   * 获取元数据beanId的单据所拥有数据级别定义的表与字段
   * @param beanId 业务元数据id
   * @param pklist  除pk字段外还需查出哪些字段 数组
   * @param aliaslist 业务元数据类与表之间的关联关系 数组
   * @param orgPath 组织字段路径
   * @return 数组[0]=表名，数组[1]= orgcolumnalias 组织字段path, 数组[2:n]  pklist
   * @throws BusinessException
   */
  public String[] getDataPermProfileTableNameByBeanID(String beanId, String[] pklist, String[] aliaslist, String orgPath)
      throws BusinessException;
  
  /**
   * String form of the array overload; pklist and aliaslist are passed as single strings.
   */
  public String getDataPermProfileTableNameByBeanID(String beanId, String pklist, String aliaslist, String orgPath) 
      throws BusinessException;
  /**
   * 获取元数据BusinessType的单据所拥有数据级别定义的表与字段
   * 
   * @param resourceCode 业务元数据编码
   * @param pklist 除pk字段外还需查出哪些字段
   * @param aliaslist 业务元数据类与表之间的关联关系
   * @param orgPath 组织字段路径
   * @return 数组[0]=表名，数组[1]= orgcolumnalias 组织字段path, 数组[2:n] pklist
   * @throws BusinessException
   */
  public String[] getDataPermProfileTableNameByResourceCode(String resourceCode, String[] pklist, String[] aliaslist,
      String orgPath) throws BusinessException;

  /**
   * String form of the array overload, keyed by resource code.
   */
  public String getDataPermProfileTableNameByResourceCode(String resourceCode, String pklist, String aliaslist, String orgPath) 
      throws BusinessException; 
  /**
   * 获取数据权限SQL条件
   * 
   * @param userid userid
   * @param busicode nodecode
   * @param operatecode 解析编码
   * @param orgPath 参照组织字段路径
   * @param aliasClass 别名或Bean路径class（原表名）
   * @return
   * @throws BusinessException
   */
  public String getDataPermSqlCondition(String userid, String busicode, String operatecode, String orgPath,
      String aliasClass) throws BusinessException;
}
