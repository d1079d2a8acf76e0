// Stand-in for the platform's cache manager: in-memory regions by region name.
package nc.vo.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nc.vo.cache.config.CacheConfig;

public class CacheManager {

	private static final CacheManager INSTANCE = new CacheManager();

	private final Map<String, ICache> regions = new ConcurrentHashMap<>();

	public static CacheManager getInstance() {
		return INSTANCE;
	}

	/** The region of config's name, made with config's flush interval and size when first asked for. */
	public ICache getCache(CacheConfig config) {
		return regions.computeIfAbsent(String.valueOf(config.getRegionName()),
				name -> new Region(config.getFlushInterval(), config.getMaxElements()));
	}

	private static final class Region implements ICache {

		private final long flushInterval;

		/** Key to {value, time put}, oldest first. */
		private final LinkedHashMap<Object, Object[]> entries;

		Region(long flushInterval, int maxElements) {
			this.flushInterval = flushInterval;
			this.entries = new LinkedHashMap<Object, Object[]>() {
				private static final long serialVersionUID = 1L;

				@Override
				protected boolean removeEldestEntry(Map.Entry<Object, Object[]> eldest) {
					return maxElements > 0 && size() > maxElements;
				}
			};
		}

		@Override
		public synchronized Object get(Object key) {
			Object[] entry = entries.get(key);
			if (entry == null)
				return null;
			if (flushInterval > 0 && System.currentTimeMillis() - (Long) entry[1] >= flushInterval) {
				entries.remove(key);
				return null;
			}
			return entry[0];
		}

		@Override
		public synchronized void put(Object key, Object value) {
			entries.remove(key);
			entries.put(key, new Object[] { value, System.currentTimeMillis() });
		}

		@Override
		public synchronized void remove(Object key) {
			entries.remove(key);
		}

		@Override
		public synchronized void clear() {
			entries.clear();
		}
	}
}
