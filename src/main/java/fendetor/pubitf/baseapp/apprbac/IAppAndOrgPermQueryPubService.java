package fendetor.pubitf.baseapp.apprbac;

import java.util.List;

import nc.vo.org.OrgVO;
import nc.vo.platform.workbench.AppRegisterVO;
import nc.vo.pub.BusinessException;

/**
 * Queries over which apps and organizations a user has permission to use.
 */
public interface IAppAndOrgPermQueryPubService {

    /**
     * 获得有权限分组管理的appcode
     *
     * @return 返回权限分组管理app的appcode数组
     */
    String[] queryAllGroupManagerApps() throws BusinessException;

    /**
     * 查询某用户有权访问的所有组织
     * 
     * @param pk_user 用户pk
     * @param appcode appcode
     * @return OrgVO 具有权限的组织VO
     * @throws BusinessException 业务异常
     */
    OrgVO[] queryUserAllPermOrg(String pk_user, String appcode) throws BusinessException;

    /**
     * 获取用户的权限组织PK的所有档案
     * 
     * @param pk_user
     * @return
     * @throws BusinessException
     */
    String[] queryAllUserPermOrgPks(String pk_user, String rolepk) throws BusinessException;

    /**
     * 查询某用户有权访问的某种类型组织
     * 
     * @param pk_user 用户pk
     * @param appcode appcode
     * @param orgtype 组织类型（OrgConst.ADMINORG当为null或orgtype=null 时查询所有）
     * @return OrgVO 具有权限的组织VO
     * @throws BusinessException 业务异常
     
     */
    OrgVO[] queryUserPermOrgByApp(String pk_user, String appcode, String orgtype) throws BusinessException;

    /**
     * 查询某用户有权访问的某种类型组织
     * 
     * @param pk_user 用户pk
     * @param appcode appcode
     * @param orgtype 组织类型
     * @return 所有节点的PK
     * @throws BusinessException 业务异常
     
     */
    String[] queryUserPermOrgPksByApp(String pk_user, String appcode, String orgtype) throws BusinessException;

    /**
     * 查询某用户在某业务元数据上有权限的的appcode。
     * 
     * @param pk_user
     * @param svid 传入的可为业务元数据Id， 也可以为businesstype（申请单元）
     * @return AppRegisterVO数组
     */
    AppRegisterVO[] queryUserPermApp(String pk_user, String svid) throws BusinessException;

    /**
     * 查询某用户在某业务元数据上有权限的的appcode。
     * 
     * @param pk_user
     * @param svid 传入的可为业务元数据Id， 也可以为businesstype（申请单元）
     * @param returnpks 是否返回主键而非编码
     * @return
     */
    String[] queryUserPermAppPksOrCodes(String pk_user, String svid, boolean returnpks) throws BusinessException;

    /**
     * 判定某用户在某节点上拥有某一个固定appcode(应用)权限
     * @param pk_user
     * @param svid 传入的可为业务元数据Id， 也可以为businesstype（申请单元）
     * @return
     */
    boolean userHasPermOfAppcode(String pk_user, String svid, String appCode) throws BusinessException;

    /**
     * 根据指定应用获取该应用的关联应用
     * 
     * @param pk_user
     * @param svid 传入的可为业务元数据Id， 也可以为businesstype（申请单元）
     * @return
     */
    List<String> queryUserPermCopyAppCodesBySameOriginApp(String pk_user, String svid, String appCode)
            throws BusinessException;
    
    /**
     *
     * 根据某user和某app获得所有具有权限的组织， 其中包含条件过滤。
     * @param userPk 用户id
     * @param appCode 分配权限的编码
     * @param permissionOrgTypes 包含的组织必须符合的类型列表
     * @param exceptDataPermOrgPk 除去多个数据权限组织
     * @return
     * @throws
     */
    String[] queryUserPermOrgPksByAppAndWithOrgTypesFilter(String userPk,
        String appCode,String[] permissionOrgTypes,String exceptDataPermOrgPk) throws BusinessException ;
    
    /**
     *
     * 根据某user和某app获得所有具有权限的组织， 其中包含条件过滤。
     * @param userPk 用户id
     * @param appCode 分配权限的编码
     * @param permissionOrgTypes 包含的组织必须符合的类型列表
     * @param exceptDataPermOrgPk 除去多个数据权限组织
     * @return
     * @throws
     */
    String[] queryUserPermOrgPksByAppOrWithOrgTypesFilter(String userPk,
        String appCode,String[] permissionOrgTypes,String exceptDataPermOrgPk) throws BusinessException ;
    
    /**
     * Returns appcodes granted to the given responsibilities; isAll and permorg narrow the query.
     */
    List<String> queryAppcodesByResps(List<String> respCodes, boolean isAll, String permorg) throws BusinessException;
    
    /**
     * Same as the responsibility form, but keyed by role codes.
     */
    List<String> queryAppcodesByRoles(List<String> roleCodes, boolean isAll, String permorg) throws BusinessException;
    
    /**
     * 判断用户有无产品模块权限.
     * @param mlist 模块集合
     * @param pk_user 用户id
     * @return
     * @throws BusinessException 
     */
    boolean isUserHasAnyAppPermOwnedByModuleList(List<String> mlist,String pk_user) throws BusinessException;

}
