// Stand-in for the cloud platform's setting names.
package com.yonyou.cloud.common;

public abstract class AbstractCommonConfigKey {

	/** The running service's app code. */
	public static final String APP_CODE = "app.code";
}
