// Stand-in for the cloud environment flags, read from the settings file (PlatformSettings).
package com.yonyou.cloud.ncc;

import nc.bs.framework.common.PlatformSettings;

public class NCCEnv {

	/** Whether all data sources share one database (setting ncc.dbMerged). */
	public static boolean isDBMerged() {
		return Boolean.parseBoolean(PlatformSettings.get("ncc.dbMerged"));
	}
}
