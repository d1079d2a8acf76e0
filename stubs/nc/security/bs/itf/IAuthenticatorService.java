// Stand-in for the platform's authenticator service interface.
package nc.security.bs.itf;

import nc.security.CARegisterCenter;

public interface IAuthenticatorService {

	CARegisterCenter getCARegisterCenter();
}
