// Stand-in for the platform's responsibility reference model, reading table sm_responsibility.
package nc.ui.bd.ref.busi;

import nc.ui.bd.ref.AbstractRefModel;

public class ResponsibilityRefModel extends AbstractRefModel {

	public ResponsibilityRefModel() {
		super("sm_responsibility", "pk_responsibility", "code", "name");
	}
}
