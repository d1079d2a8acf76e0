// Stand-in for the platform's cache region settings.
package nc.vo.cache.config;

public class CacheConfig {

	private String regionName;

	/** Milliseconds an entry lives after it was put; 0 or less: forever. */
	private long flushInterval = -1L;

	/** Most entries kept, the oldest going first; 0 or less: no limit. */
	private int maxElements;

	public CacheConfig() {
	}

	/** The distribution and the two cache-type settings only choose the host's cache kind, one kind here. */
	public CacheConfig(String regionName, boolean distributed, long flushInterval, int maxElements, int cacheType,
			int memFileCacheType) {
		this.regionName = regionName;
		this.flushInterval = flushInterval;
		this.maxElements = maxElements;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public long getFlushInterval() {
		return flushInterval;
	}

	public void setFlushInterval(long flushInterval) {
		this.flushInterval = flushInterval;
	}

	public int getMaxElements() {
		return maxElements;
	}

	public void setCacheType(int cacheType) {
	}

	public void setMemFileCacheType(int memFileCacheType) {
	}
}
