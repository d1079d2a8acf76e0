// Stand-in for the platform's runtime environment: this library runs on the server.
package nc.bs.framework.common;

public class RuntimeEnv {

	private static final RuntimeEnv INSTANCE = new RuntimeEnv();

	public static RuntimeEnv getInstance() {
		return INSTANCE;
	}

	public boolean isRunningInServer() {
		return true;
	}

	public boolean isRunningInBrowser() {
		return false;
	}
}
