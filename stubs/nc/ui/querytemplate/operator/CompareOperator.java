// Stand-in for the platform's comparison operators (=, <>, <, <=, >, >=); the " ic" forms compare ignoring case.
package nc.ui.querytemplate.operator;

import java.util.ArrayList;
import java.util.List;

public class CompareOperator implements IOperator {
	private static final long serialVersionUID = 1L;

	private final String code;

	public CompareOperator(String code) {
		this.code = code;
	}

	@Override
	public String getOperatorCode() {
		return code;
	}

	@Override
	public int getParameterNumber() {
		return 1;
	}

	protected String sqlOperator() {
		return code.endsWith(" ic") ? code.substring(0, code.length() - 3) : code;
	}

	protected String literal(String value, boolean quote) {
		String v = quote ? "'" + value.replace("'", "''") + "'" : value;
		return code.endsWith(" ic") ? "upper(" + v + ")" : v;
	}

	protected String column(String field) {
		return code.endsWith(" ic") ? "upper(" + field + ")" : field;
	}

	@Override
	public String toSQL(String field, List<String> values, boolean quote) {
		List<String> given = new ArrayList<String>();
		for (String v : values)
			if (v != null)
				given.add(literal(v, quote));
		if (given.isEmpty())
			return "";
		String op = sqlOperator();
		// Several values for = or <> make an in list.
		if (given.size() > 1 && (op.equals("=") || op.equals("<>")))
			return column(field) + (op.equals("=") ? " in (" : " not in (") + String.join(",", given) + ")";
		return column(field) + " " + op + " " + given.get(0);
	}

	@Override
	public String toString() {
		return code;
	}
}
