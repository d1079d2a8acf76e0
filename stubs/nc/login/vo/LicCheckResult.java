// Stand-in for the platform's licence check result, as the host's licence check reports it (no check is made here).
package nc.login.vo;

import java.io.Serializable;

public class LicCheckResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String ownModule;

	private final String licModule;

	private final int moduleLic;

	private final int moduleLicUsed;

	private final int platformLic;

	private final int platformLicUsed;

	public LicCheckResult(String ownModule, String licModule, int moduleLic, int moduleLicUsed, int platformLic,
			int platformLicUsed) {
		this.ownModule = ownModule;
		this.licModule = licModule;
		this.moduleLic = moduleLic;
		this.moduleLicUsed = moduleLicUsed;
		this.platformLic = platformLic;
		this.platformLicUsed = platformLicUsed;
	}

	public String getOwnModule() {
		return ownModule;
	}

	public String getLicModule() {
		return licModule;
	}

	public int getModuleLic() {
		return moduleLic;
	}

	public int getModuleLicUsed() {
		return moduleLicUsed;
	}

	public int getPlatformLic() {
		return platformLic;
	}

	public int getPlatformLicUsed() {
		return platformLicUsed;
	}
}
