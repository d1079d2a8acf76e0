/*
 * Answers questions about the current invocation context (business date and time, group, user,
 * data source) and about installed and started modules, mostly as static lookups through NCLocator
 * services. Org, user and module answers are kept in CacheManager regions whose names are built
 * from this class's name. A lookup method builds its CacheConfig on every call and checks the
 * region before asking a service. Lookup failures are logged and turn into null or false rather
 * than exceptions, and failed results are not written to the cache.
 */
package nc.uap.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.framework.common.ITimeService;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.NCLocator;
import nc.bs.framework.common.RuntimeEnv;
import nc.bs.logging.Logger;
import nc.bs.sm.data.DBInstalledModule;
import nc.itf.org.ICorpQryService;
import nc.itf.org.IOrgUnitQryService;
import nc.itf.uap.IUAPQueryBS;
import nc.itf.uap.sfapp.IAccountManageService;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.pubitf.bbd.CurrtypeQuery;
import nc.pubitf.rbac.IUserPubService;
import nc.pubitf.uapbd.CurrencyRateUtilHelper;
import nc.vo.cache.CacheManager;
import nc.vo.cache.ICache;
import nc.vo.cache.config.CacheConfig;
import nc.vo.org.CorpVO;
import nc.vo.org.OrgVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.BusinessRuntimeException;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFLiteralDate;
import nc.vo.sm.UserVO;

import fendetor.commons.lang.ObjectUtils;
import fendetor.commons.lang.StringUtils;

public class PubEnv {
	public static final String UAP_USER = "#UAP#";
  /**
   * isModuleStarted reads every public field whose name contains "MODULE_" by reflection and
   * queries them all together, so adding such a constant widens that query and the set of entries
   * it caches.
   */
  public final static String MODULE_HRPUB = "6001";
  public final static String MODULE_HRP = "6003";
  public final static String MODULE_HRJF = "6005";
  public final static String MODULE_HRHI = "6007";
  public final static String MODULE_HRTRN = "6009";
  public final static String MODULE_HRCM = "6011";
  public final static String MODULE_HRWA = "6013";
  public final static String MODULE_HRBM = "6015";
  public final static String MODULE_HRTA = "6017";
  public final static String MODULE_HRCP = "6004";
  public final static String MODULE_HRJQ = "6019";
  public final static String MODULE_HRRM = "6021";
  public final static String MODULE_HRTRM = "6025";
  public final static String MODULE_HRPE = "6029";
  public final static String MODULE_HRRPT = "6055";
  public final static String MODULE_HRBA = "6060";
	public static final String MODULE_HRES = "E202";
	public static final String MODULE_HRMS = "E204";
	public static final String MODULE_GL = "2002";
	public static final String MODULE_RESA = "1010";
	public static final String MODULE_HRMM = "YH10";
	public final static String MODULE_FIP = "1017";
	public final static String MODULE_OBM = "3610";
	public static final String MODULE_MOBILE = "A0";
	public final static String MODULE_HRMA = "A090";
  /**
   * Throws when RuntimeEnv reports a browser runtime; call it first in code that must only run on
   * the server.
   */
  public static void checkRunOnServer() throws BusinessRuntimeException {
  	if(RuntimeEnv.getInstance().isRunningInBrowser()){
  		throw new BusinessRuntimeException("This function only run on server!");
  	}
  }
  
  /**
   * Built from the invocation context's business date-time, not from a clock, so the date follows
   * whatever business date the caller's session carries.
   */
  public static UFDate getBizDate() {
  	InvocationInfoProxy invocation = InvocationInfoProxy.getInstance();
	return new UFDate(invocation.getBizDateTime());
  }
  
  public static UFLiteralDate getBizLiteralDate() {
  	InvocationInfoProxy invocation = InvocationInfoProxy.getInstance();
	return new UFLiteralDate(invocation.getBizDateTime());
  }
  
  public static UFDateTime getBizTime() {
  	InvocationInfoProxy invocation = InvocationInfoProxy.getInstance();
  	return new UFDateTime(invocation.getBizDateTime());
  }
  
  /**
   * Uses the group id from getPk_corp as the corp key; returns null when the service throws or
   * finds no corp.
   */
  @Deprecated
  public static String getCorpCode() {
    CorpVO corpVO = null;
    try {
      ICorpQryService corpQry = NCLocator.getInstance()
          .lookup(ICorpQryService.class);
      corpVO = corpQry.queryCorpVOByCorpID(getPk_corp());
    } catch (BusinessException ex) {
      Logger.error(ex.getMessage(), ex);
    }
    return corpVO == null ? null : corpVO.getCode();
  }

  @Deprecated
  public static String getCorpName() {
    CorpVO corpVO = null;
    try {
      ICorpQryService corpQry = NCLocator.getInstance().lookup(ICorpQryService.class);
      corpVO = corpQry.queryCorpVOByCorpID(getPk_corp());
    } catch (BusinessException ex) {
      Logger.error(ex.getMessage(), ex);
    }

    return corpVO == null ? null : corpVO.getName();
  }
  
	/**
	 * Two steps: the org's local currency type is looked up first, then the digit count of that
	 * currency type is read.
	 */
	public static int getCurrencyDigit(String strPk_org) {
		String strPk_currtype = CurrencyRateUtilHelper.getInstance().getLocalCurrtypeByOrgID(strPk_org);
		return CurrtypeQuery.getInstance().getCurrdigit(strPk_currtype);
	}

  public static String getDataSource() {
    return InvocationInfoProxy.getInstance().getUserDataSource();
  }

  /**
   * Asks ITimeService for the current time, unlike getServerDate, which returns the business date.
   */
  public static UFDate getLoginDate() {
    return NCLocator.getInstance().lookup(ITimeService.class).getUFDateTime().getDate();
  }

  /**
   * Only a non-null cached value skips the service call, so a missing org is looked up again on
   * every call.
   */
  public static OrgVO getOrgVO(String pk_org) {
	  CacheConfig config = new CacheConfig();
	  config.setRegionName(PubEnv.class.getName() + ".getOrgVO(String)");
	  ICache cache = CacheManager.getInstance().getCache(config);
	  OrgVO orgVO = (OrgVO)cache.get(pk_org);
	  if(orgVO != null){
		  return orgVO;
	  }
	  IOrgUnitQryService orgQryService = NCLocator.getInstance().lookup(IOrgUnitQryService.class);
	  try{
		  orgVO = orgQryService.getOrg(pk_org);
		  // Runs only when getOrg returns without throwing; on failure nothing is cached and null
		  // is returned.
		  cache.put(pk_org, orgVO);
	  }
	  catch(BusinessException ex){
		  Logger.error(ex);
	  }
	  return orgVO;
  }
  @Deprecated
  public static String getPk_corp() {
    return InvocationInfoProxy.getInstance().getGroupId();
  }
  
  public static String getPk_group() {
    return InvocationInfoProxy.getInstance().getGroupId();
  }

  public static String getPk_user() {
    return InvocationInfoProxy.getInstance().getUserId();
  }
  
  /**
   * Returns the business date from the invocation context, the same value as getBizDate.
   */
  public static UFDate getServerDate() {
    return getBizDate();
  }

  /**
   * Goes through the standard date string so the result holds only the day, with no time part.
   */
  public static UFLiteralDate getServerLiteralDate() {
    return new UFLiteralDate(getServerDate().toStdString());
  }
  
  public static UFDateTime getServerTime() {
    return new UFDateTime(InvocationInfoProxy.getInstance().getBizDateTime());
  }

  /**
   * getUserCode and getUserName both resolve the current user through the cached getUserVO, and
   * return null when no user is found.
   */
  public static String getUserCode() {
	  UserVO userVO = getUserVO(getPk_user());
    return userVO == null ? null : userVO.getUser_code();
  }

  public static String getUserName() {
	  UserVO userVO = getUserVO(getPk_user());
	  return userVO == null ? null : userVO.getUser_name();
  }
  
  /**
   * Asks for the single key and keeps the first element of the result; an empty or null array
   * leaves userVO null, and that null is what gets put in the cache.
   */
  public static UserVO getUserVO(String pk_user) {
	  CacheConfig config = new CacheConfig();
	  config.setRegionName(PubEnv.class.getName() + ".getUserVO(String)");
	  ICache cache = CacheManager.getInstance().getCache(config);
	  UserVO userVO = (UserVO)cache.get(pk_user);
	  if(userVO != null){
		  return userVO;
	  }
	  try{
		  IUserPubService userPubService = NCLocator.getInstance().lookup(IUserPubService.class);
		  UserVO[] userVOs = userPubService.getUsersByPKs(new String[] {pk_user});
		  if(userVOs != null && userVOs.length > 0){
			  userVO = userVOs[0];
		  }
		  cache.put(pk_user, userVO);
	  }
	  catch(BusinessException ex){
		  Logger.error(ex);
	  }
	  return userVO;
}
  
	/**
	 * Returns one entry per requested code, true when a module with an equal code is in the data
	 * source's installed list. Cached answers are used first. The installed list is fetched at
	 * most once per call, unless a fetch comes back empty, in which case the next uncached code
	 * fetches again.
	 */
	public static Map<String, Boolean> isModuleInstall(String... strModuleCodes) {
		CacheConfig config = new CacheConfig();
		// 8 * 60 * 60 * 1000 = 28,800,000 ms, so cached answers are flushed after eight hours.
		config.setFlushInterval(8 * 60 * 60 * 1000L);
		config.setRegionName(PubEnv.class.getName() + ".ModuleInstall");
		config.setCacheType(RuntimeEnv.getInstance().isRunningInServer() ? 3 : 5);
		ICache cache = CacheManager.getInstance().getCache(config);
		DBInstalledModule[] installedModules = null;
		Map<String, Boolean> hashInstall = new HashMap<String, Boolean>();
		for (String strModuleCode : strModuleCodes) {
			Object objInstall = cache.get(strModuleCode);
			if (objInstall == null) {
				if (installedModules == null || installedModules.length == 0) {
					try {
						installedModules = NCLocator.getInstance().lookup(IAccountManageService.class)
								.getDbInstallModules(getDataSource());
					} catch (BusinessException ex) {
						Logger.error(ex.getMessage(), ex);
					}
				}
				boolean blInstall = false;
				if (installedModules != null) {
					for (DBInstalledModule installedModule : installedModules) {
						if (ObjectUtils.equals(strModuleCode, installedModule.getCode())) {
							blInstall = true;
							break;
						}
					}
				}
				// A failed fetch leaves installedModules null, so false is answered but not cached,
				// and the next call asks again.
				if (installedModules != null) {
					cache.put(strModuleCode, blInstall);
				}
				hashInstall.put(strModuleCode, blInstall);
			} else
				hashInstall.put(strModuleCode, (Boolean) objInstall);
		}
		return hashInstall;
	}


	/**
	 * A blank org key falls back to the current group. On a cache miss, one SQL query checks every
	 * MODULE_ constant plus the requested id against sm_createcorp and dap_dapsystem for that org,
	 * and caches each answer. Any later check for another constant is then a cache hit.
	 */
	public static boolean isModuleStarted(String strPk_corp, String strModuleId) {
		if(StringUtils.isBlank(strPk_corp))
			strPk_corp = getPk_group();
		CacheConfig config = new CacheConfig();
		config.setFlushInterval(8 * 60 * 60 * 1000L);
		config.setRegionName(PubEnv.class.getName() + ".ModuleStarted");
		config.setCacheType(RuntimeEnv.getInstance().isRunningInServer() ? 3 : 5);
		ICache cache = CacheManager.getInstance().getCache(config);
		// The cache key is the org key and module id joined with nothing between them, for example
		// "0001" and "6013" give "00016013".
		Object objStarted = cache.get(strPk_corp + strModuleId);
		if (objStarted != null)
			return ((Boolean) objStarted).booleanValue();

		boolean isStart = false;
		try {
			Field[] fields = PubEnv.class.getFields();
			List<String> listModuleId = new ArrayList<String>();
			for (Field field : fields)
				if (field.getName().contains("MODULE_"))
					try {
						listModuleId.add((String) field.get(field));
					} catch (IllegalArgumentException | IllegalAccessException ex) {
						Logger.error(ex.getMessage(), ex);
					}
			// The requested id may not be a declared constant, so it is added to make sure the
			// lookup at the end of the query step finds it in the map.
			if (!listModuleId.contains(strModuleId))
				listModuleId.add(strModuleId);

			IUAPQueryBS baseDAO = NCLocator.getInstance().lookup(IUAPQueryBS.class);
			Map<String, Boolean> mapStartedModules = new HashMap<String, Boolean>();

			// quotes in the org key are doubled so it stays a single SQL literal
			String strSQL = "select t2.moduleid " + "from sm_createcorp t1,dap_dapsystem t2 "
					+ "where t1.funccode=t2.moduleid " + "and t1.pk_org='"
					+ StringHelper.replace(strPk_corp, "'", "''") + "' " + "and t2.moduleid in("
					+ new InSQLCreator().getInSQL(listModuleId.toArray(new String[] {})) + ")";
			List<String> listStartedModuleId = (List<String>) baseDAO.executeQuery(strSQL, new ColumnListProcessor());
			// Every queried id gets an entry, true only when the query returned it, so ids that
			// were not started are cached as false.
			for (String moduleStr : listModuleId.toArray(new String[] {}))
				mapStartedModules.put(moduleStr, listStartedModuleId.contains(moduleStr));
			isStart = mapStartedModules.get(strModuleId).booleanValue();
			for (String strQueriedModuleId : mapStartedModules.keySet())
				cache.put(strPk_corp + strQueriedModuleId, mapStartedModules.get(strQueriedModuleId));
		} catch (BusinessException ex) {
			// On a query failure, false is returned and nothing is cached, so the next call
			// queries again.
			Logger.error(ex);
		}
		return isStart;
	}

	/**
	 * Calls the single-module check once per id; the first cache miss fills entries for all
	 * MODULE_ constants, so later ids in the list are usually cache hits.
	 */
	public static HashMap<String, Boolean> isModuleStarted(String strPk_corp, String... strModuleIds) {
		HashMap<String, Boolean> hashStarted = new HashMap<String, Boolean>();
		for (String strModuleCode : strModuleIds)
			hashStarted.put(strModuleCode, isModuleStarted(strPk_corp, strModuleCode));
		return hashStarted;
	}
}
