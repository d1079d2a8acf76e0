// Stand-in for the platform's post reference model, reading table om_post.
package nc.ui.org.alldata.ref;

import nc.ui.bd.ref.AbstractRefModel;

public class PostDefaultRefModel extends AbstractRefModel {

	public PostDefaultRefModel() {
		super("om_post", "pk_post", "code", "name");
	}
}
