/*
 * Stores and looks up QueryTempletTotalVOWithTS objects by id in the ICache from
 * QTCommonCache.getInstance(). A CacheException is logged and swallowed, so a failed put stores
 * nothing and a failed get returns null.
 */
package fendetor.framework.querytemplate.candidate;

import nc.bs.logging.Logger;
import nc.vo.cache.ICache;
import nc.vo.cache.exception.CacheException;
import nc.vo.querytemplate.QueryTempletTotalVOWithTS;

public class QTIDVOCache {

	private static ICache id_vo_cache = QTCommonCache.getInstance();
	
	static void put(String id, QueryTempletTotalVOWithTS vo){
		try {
			id_vo_cache.put(id, vo);
		} catch (CacheException e) {
			Logger.error(e.getMessage());
		}
	}
	static QueryTempletTotalVOWithTS get(String id){
		try {
			return  (QueryTempletTotalVOWithTS)id_vo_cache.get(id);
		} catch (CacheException e) {
			Logger.error(e.getMessage());
			return null;
		}
	}

}
