// Stand-in for the platform's range operator; a range with one side missing is open on that side.
package nc.ui.querytemplate.operator;

import java.util.List;

public class BetweenOperator extends CompareOperator {
	private static final long serialVersionUID = 1L;

	public BetweenOperator(String code) {
		super(code);
	}

	@Override
	public int getParameterNumber() {
		return 2;
	}

	@Override
	public String toSQL(String field, List<String> values, boolean quote) {
		String from = values.size() > 0 ? values.get(0) : null;
		String to = values.size() > 1 ? values.get(1) : null;
		if (from != null && to != null)
			return column(field) + " between " + literal(from, quote) + " and " + literal(to, quote);
		if (from != null)
			return column(field) + " >= " + literal(from, quote);
		return to == null ? "" : column(field) + " <= " + literal(to, quote);
	}
}
