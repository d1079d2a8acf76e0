// Stand-in for the platform's cache region interface.
package nc.vo.cache;

public interface ICache {

	/** The value put under key (null allowed), or null when absent or expired. */
	Object get(Object key);

	void put(Object key, Object value);

	void remove(Object key);

	void clear();
}
