// Stand-in for the middleware's runtime settings: values from the settings file platform.properties, each overridable by a system property.
package com.yonyou.cloud.middleware;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MiddlewareRuntimeEnvironment {

	private static final Properties SETTINGS = new Properties();

	static {
		try (InputStream in = MiddlewareRuntimeEnvironment.class.getResourceAsStream("/platform.properties")) {
			if (in != null)
				SETTINGS.load(in);
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static Object get(String key) {
		return System.getProperty(key, SETTINGS.getProperty(key));
	}
}
