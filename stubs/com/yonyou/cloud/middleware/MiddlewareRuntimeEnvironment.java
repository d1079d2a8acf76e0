// Stand-in for the middleware's runtime settings: values from the settings file (PlatformSettings).
package com.yonyou.cloud.middleware;

import nc.bs.framework.common.PlatformSettings;

public class MiddlewareRuntimeEnvironment {

	public static Object get(String key) {
		return PlatformSettings.get(key);
	}
}
