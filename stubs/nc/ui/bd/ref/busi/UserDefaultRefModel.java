// Stand-in for the platform's user reference model, reading table sm_user.
package nc.ui.bd.ref.busi;

import nc.ui.bd.ref.AbstractRefModel;

public class UserDefaultRefModel extends AbstractRefModel {

	public UserDefaultRefModel() {
		super("sm_user", "cuserid", "user_code", "user_name");
	}
}
