// Stand-in for the platform's cache value serializers (named as a key option only).
package nc.bs.framework.redis.serialize;

public class BaseSerializer {

	public static BaseSerializer java() {
		return new BaseSerializer();
	}
}
