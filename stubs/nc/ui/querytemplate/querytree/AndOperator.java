// Stand-in for the platform's "and" node of a query tree.
package nc.ui.querytemplate.querytree;

import java.io.Serializable;

public class AndOperator implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final AndOperator INSTANCE = new AndOperator();

	public static AndOperator getInstance() {
		return INSTANCE;
	}

	private Object readResolve() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "and";
	}
}
