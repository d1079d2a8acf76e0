// Stand-in for the platform's cache-server key: a name with value options.
package nc.bs.framework.redis;

import nc.bs.framework.redis.serialize.BaseSerializer;

public class Key {

	private final String name;

	private Key(String name) {
		this.name = name;
	}

	public static Key build(String name) {
		return new Key(name);
	}

	public static Key buildGlobalScope(String name) {
		return new Key(name);
	}

	public String getName() {
		return name;
	}

	public Key valueSerializer(BaseSerializer serializer) {
		return this;
	}

	public Key valueEncrypt(boolean encrypt) {
		return this;
	}

	public Key valueType(Class<?> type) {
		return this;
	}
}
