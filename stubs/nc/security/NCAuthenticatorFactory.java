// Stand-in for the platform's authenticator factory: the CA centre and the authenticator of its default entry.
package nc.security;

import nc.bs.framework.common.NCLocator;
import nc.security.bs.itf.IAuthenticatorService;

public class NCAuthenticatorFactory {

	public static CARegisterCenter getCARegisterCenter() {
		return NCLocator.getInstance().lookup(IAuthenticatorService.class).getCARegisterCenter();
	}

	/** The authenticator of the default CA entry's provider for the certificate. */
	public static NCAuthenticator getBusiAuthenticator(String certSN) {
		CARegisterCenter center = getCARegisterCenter();
		return new NCAuthenticator(center.getProviderID(center.getDefaultCAEntryID()), certSN);
	}
}
