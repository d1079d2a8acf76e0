// Stand-in for the platform's user group reference model, reading table sm_usergroup.
package nc.ui.bd.ref.busi;

import nc.ui.bd.ref.AbstractRefModel;

public class UserGroupRefModel extends AbstractRefModel {

	public UserGroupRefModel() {
		super("sm_usergroup", "pk_usergroup", "code", "name");
	}

	/** The stand-in filters by no authority, so there is nothing to switch. */
	public void setIsAuthFilter(boolean isAuthFilter) {
	}
}
