// Stand-in for the platform's signer context: the signing user's code, set by the host.
package nc.security.itf;

public class SignContext {

	private String userCode;

	public SignContext(String userCode) {
		this.userCode = userCode;
	}

	public String getUserCode() {
		return userCode;
	}
}
