// Stand-in for the cloud environment flags, read from the settings.
package com.yonyou.cloud.ncc;

import com.yonyou.cloud.middleware.MiddlewareRuntimeEnvironment;

public class NCCEnv {

	/** Whether all data sources share one database (setting ncc.dbMerged). */
	public static boolean isDBMerged() {
		return Boolean.parseBoolean((String) MiddlewareRuntimeEnvironment.get("ncc.dbMerged"));
	}
}
