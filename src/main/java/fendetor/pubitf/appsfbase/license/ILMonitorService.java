package fendetor.pubitf.appsfbase.license;

import java.util.Map;

import nc.vo.pub.BusinessException;
import nc.vo.pub.license.LicenseData;
import nc.vo.pub.license.LicenseDetail;

/**
 * 授权人数信息访问服务接口类
 * 
 *
 */
public abstract interface ILMonitorService {

    /**
     * 返回当前已注册的license，以及对应授权人数
     *
     * @throws BusinessException
     */
    public abstract LicenseData[] getLicenseDatas() throws BusinessException;

    /**
     * 得到某个特定模块使用占用授权的明细信息，包括用户和占用的授权数
     *
     * @param moduleId
     * @return
     * @throws BusinessException
     */
    public abstract LicenseDetail[] getLiceseDetail(String moduleId) throws BusinessException;

    /**
     * 返回当前已注册的license数据
     *
     * @return Map：key = 模块号/moduleid，value = 该模块授权人数
     * @throws BusinessException
     */
    public abstract Map<String, Integer> getLicense() throws BusinessException;

    /**
     * 获取所有系统功能归属模块map,key:syscode + FUNC_CODE ,value:MODULE_CODE。
     * @return Map
     * @throws BusinessException 
     */
    public Map<String, String> getAllSysFuncOwnModuleMap() throws BusinessException;

	/**
	 * Removes license-occupation records by their primary keys.
	 */
	void deleteUserOccupyLicenseByPKs(String[] pks) throws BusinessException;

	/**
	 * Removes the license occupation held by a single user.
	 */
	void deleteUserOccupyLicenseByUserid(String userid) throws BusinessException;

	/**
	 * Batch form of the single-user removal.
	 */
	void deleteUserOccupyLicenseByUserids(String[] userids) throws BusinessException;

	/**
	 * 
	 * @Description : 取得当前有效天数
	 * @return int   
	 * @throws BusinessException
	 */
	public int getValidDayCount() throws BusinessException;

}
