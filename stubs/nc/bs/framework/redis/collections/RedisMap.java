// Stand-in for the platform's map kept on the cache server.
package nc.bs.framework.redis.collections;

import java.util.Map;

public interface RedisMap<K, V> extends Map<K, V> {
}
