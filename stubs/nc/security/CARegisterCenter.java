// Stand-in for the platform's CA register centre: the default CA entry and the business provider, from the settings.
package nc.security;

import nc.bs.framework.common.PlatformSettings;

public class CARegisterCenter {

	/** The provider that signs on the server with the user code as seed; it serves the default entry. */
	public static final String SOFT_PROVIDER_ID = "ncsoft";

	public String getDefaultCAEntryID() {
		return PlatformSettings.get("ca.defaultEntryID");
	}

	public String getBusiProviderID() {
		return PlatformSettings.get("ca.busiProviderID");
	}

	/** The provider behind a CA entry: the default entry is served by the soft provider; any other id names its provider. */
	public String getProviderID(String entryID) {
		return entryID != null && entryID.equals(getDefaultCAEntryID()) ? SOFT_PROVIDER_ID : entryID;
	}
}
