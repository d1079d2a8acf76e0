// Stand-in for the platform's role group reference model, reading table sm_rolegroup.
package nc.ui.bd.ref.busi;

import nc.ui.bd.ref.AbstractRefModel;

public class RoleGroupDefaultRefModel extends AbstractRefModel {

	public RoleGroupDefaultRefModel() {
		super("sm_rolegroup", "pk_rolegroup", "code", "name");
	}

	/** The stand-in filters by no authority, so there is nothing to switch. */
	public void setIsAuthFilter(boolean isAuthFilter) {
	}
}
