// Stand-in for the platform's person reference model, reading table bd_psndoc.
package nc.ui.bd.ref.model;

import nc.ui.bd.ref.AbstractRefModel;

public class PsndocDefaultRefModel extends AbstractRefModel {

	public PsndocDefaultRefModel() {
		super("bd_psndoc", "pk_psndoc", "code", "name");
	}
}
