// Stand-in support (no platform piece): reads stubs/platform.properties; a system property of the same name wins.
package nc.bs.framework.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class PlatformSettings {

	private static final Properties FILE = new Properties();

	static {
		try (InputStream in = PlatformSettings.class.getResourceAsStream("/platform.properties")) {
			if (in != null)
				FILE.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read platform.properties", e);
		}
	}

	private PlatformSettings() {
	}

	/** The system property named key, else the file's value, else null. */
	public static String get(String key) {
		return System.getProperty(key, FILE.getProperty(key));
	}

	public static String get(String key, String defaultValue) {
		String value = get(key);
		return value == null ? defaultValue : value;
	}
}
