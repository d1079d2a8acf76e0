// Stand-in for the platform's cache-server map: an in-process store shared by every adapter over the same domain and key.
package nc.bs.framework.redis.collections.adapter;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import nc.bs.framework.redis.Key;
import nc.bs.framework.redis.collections.RedisMap;

public class MapAdapter<K, V> extends AbstractMap<K, V> implements RedisMap<K, V> {

	private static final Map<String, Map<Object, Object>> STORE = new ConcurrentHashMap<>();

	private final Map<K, V> map;

	@SuppressWarnings("unchecked")
	public MapAdapter(String domain, Key key) {
		map = (Map<K, V>) STORE.computeIfAbsent(domain + ":" + key.getName(), k -> new ConcurrentHashMap<>());
	}

	@Override
	public V put(K key, V value) {
		return map.put(key, value);
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		return map.entrySet();
	}
}
