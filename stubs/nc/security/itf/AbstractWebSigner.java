// Stand-in for the platform's browser signer base class: the script hooks a web signer names.
package nc.security.itf;

public abstract class AbstractWebSigner {

	public abstract String getSignJSMethod();

	public abstract String getCheckPassWordJSMethod();

	public abstract String getCertSNJSMethod();

	public abstract String getNCUserIdentifierJSMethod();
}
