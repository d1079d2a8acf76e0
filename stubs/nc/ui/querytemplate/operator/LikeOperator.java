// Stand-in for the platform's contains operator: the value may stand anywhere in the field.
package nc.ui.querytemplate.operator;

import java.util.List;

public class LikeOperator extends CompareOperator {
	private static final long serialVersionUID = 1L;

	public LikeOperator(String code) {
		super(code);
	}

	@Override
	public String toSQL(String field, List<String> values, boolean quote) {
		String v = values.isEmpty() ? null : values.get(0);
		return v == null ? "" : column(field) + " like " + literal("%" + v + "%", true);
	}
}
