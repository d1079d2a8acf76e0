// Stand-in for the platform's in-list operator.
package nc.ui.querytemplate.operator;

import java.util.ArrayList;
import java.util.List;

public class InOperator extends CompareOperator {
	private static final long serialVersionUID = 1L;

	public InOperator(String code) {
		super(code);
	}

	@Override
	public int getParameterNumber() {
		return -1;
	}

	@Override
	public String toSQL(String field, List<String> values, boolean quote) {
		List<String> given = new ArrayList<String>();
		for (String v : values)
			if (v != null)
				given.add(literal(v, quote));
		return given.isEmpty() ? "" : column(field) + " in (" + String.join(",", given) + ")";
	}
}
