/*
 * Builds a cache handle for the QueryTemplet region from a new CacheConfig on every call, obtained
 * through CacheManager.
 */
package fendetor.framework.querytemplate.candidate;

import nc.vo.cache.CacheManager;
import nc.vo.cache.ICache;
import nc.vo.cache.config.CacheConfig;

public class QTCommonCache {
	private static String FILE_REGION = "QueryTemplet";

	static ICache getInstance() {
		CacheConfig config = new CacheConfig();
		config.setRegionName(FILE_REGION);
		config.setCacheType(3);
		config.setMemFileCacheType(3);
		return CacheManager.getInstance().getCache(config);
	}
}
