// Stand-in for the platform's cache-server domains.
package nc.bs.framework.redis;

public class Domains {

	public static final String RIA = "ria";
}
