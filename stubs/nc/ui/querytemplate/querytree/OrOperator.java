// Stand-in for the platform's "or" node of a query tree.
package nc.ui.querytemplate.querytree;

import java.io.Serializable;

public class OrOperator implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final OrOperator INSTANCE = new OrOperator();

	public static OrOperator getInstance() {
		return INSTANCE;
	}

	private Object readResolve() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "or";
	}
}
