/*
 * Maps key strings to id strings in the ICache from QTCommonCache.getInstance(), obtained the same
 * way as in QTIDVOCache. A CacheException is logged, so a failed put is a no-op and a failed get
 * returns null.
 */
package fendetor.framework.querytemplate.candidate;

import nc.bs.logging.Logger;
import nc.vo.cache.ICache;
import nc.vo.cache.exception.CacheException;

public class QTKeyIDCache {

	
	private static ICache key_id_cache = QTCommonCache.getInstance();
	
	static void put(String key, String id){
		try {
			key_id_cache.put(key, id);
		} catch (CacheException e) {
			Logger.error(e.getMessage());
		}
	}
	static String get(String key){
		try {
			return (String)key_id_cache.get(key);
		} catch (CacheException e) {
			Logger.error(e.getMessage());
			return null;
		}
	}


	
}
