/*
 * Declares a service over app permission change records: creating records from a list of app
 * codes, updating and reading stored records, reading app codes with times for a list of users,
 * filtering a list of app codes, and finding app codes for app keys in a given language.
 */
package fendetor.baseapp.pubitf.apppermchange;

import java.util.List;
import java.util.Map;

import nc.vo.pub.BusinessException;

import fendetor.vo.baseapp.apprbac.apppermchange.AppPermChangeRecordVO;

/**
 * This interface for dealing with AppPermChangeRecordVO object's insert, query
 * and update operation
 */
public interface IAppPermChangeService {


  public Map<String, String> insertChangeVO(List<String> pkAppCodeList) throws BusinessException;

  public Map<String, String> updateChangeVO(List<AppPermChangeRecordVO> vos) throws BusinessException;

  public List<AppPermChangeRecordVO> queryChangeVOs(List<String> keys) throws BusinessException;

  public Map<String, String> queryChangeAppCodesAndTime(List<String> pkUsers) throws BusinessException;

  /**
   * Unlike the other methods, this filter declares no checked BusinessException, so callers need
   * not handle one.
   */
  public List<String> getFilterAppcodesByAppcode(List<String> appCodeList);

  public List<String> queryAppcodesByPk_apps(List<String> pkApps, String lang) throws BusinessException;
}
