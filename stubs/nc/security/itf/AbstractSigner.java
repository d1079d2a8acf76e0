// Stand-in for the platform's signer base class: holds the signer's context.
package nc.security.itf;

public abstract class AbstractSigner {

	private SignContext context;

	public SignContext getContext() {
		return context;
	}

	public void setContext(SignContext context) {
		this.context = context;
	}
}
