// Stand-in for the platform's role reference model, reading table sm_role.
package nc.ui.bd.ref.busi;

import nc.ui.bd.ref.AbstractRefModel;

public class DefaultRoleRefModel extends AbstractRefModel {

	public DefaultRoleRefModel() {
		super("sm_role", "pk_role", "code", "name");
	}

	/** The stand-in filters by no authority, so there is nothing to switch. */
	public void setIsAuthFilter(boolean isAuthFilter) {
	}
}
