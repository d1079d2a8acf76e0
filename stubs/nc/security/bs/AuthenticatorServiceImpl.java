// Stand-in for the platform's authenticator service: hands out the CA register centre.
package nc.security.bs;

import nc.security.CARegisterCenter;
import nc.security.bs.itf.IAuthenticatorService;

public class AuthenticatorServiceImpl implements IAuthenticatorService {

	private final CARegisterCenter center = new CARegisterCenter();

	@Override
	public CARegisterCenter getCARegisterCenter() {
		return center;
	}
}
