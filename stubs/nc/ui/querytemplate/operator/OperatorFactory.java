// Stand-in for the platform's operator registry: one operator a code, each also in its " ic" (ignore case) form.
package nc.ui.querytemplate.operator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OperatorFactory {

	private static final OperatorFactory INSTANCE = new OperatorFactory();

	private final Map<String, IOperator> operators = new LinkedHashMap<String, IOperator>();

	private OperatorFactory() {
		for (String code : new String[] { "", " ic" }) {
			add(code.isEmpty() ? EqOperator.getInstance() : new EqOperator("=" + code));
			for (String c : new String[] { "<>", "<", "<=", ">", ">=" })
				add(new CompareOperator(c + code));
			add(new InOperator("in" + code));
			add(new BetweenOperator("between" + code));
			add(new LikeOperator("like" + code));
		}
	}

	private void add(IOperator operator) {
		operators.put(operator.getOperatorCode(), operator);
	}

	public static OperatorFactory getInstance() {
		return INSTANCE;
	}

	/** The operator of exactly this code, else null. */
	public IOperator getOperator(String code) {
		return code == null ? null : operators.get(code.trim());
	}

	/** The operator of this code, then its " ic" form (those that exist). */
	public IOperator[] getOperators(String code) {
		List<IOperator> r = new ArrayList<IOperator>();
		for (String c : new String[] { code, code + " ic" })
			if (c != null && operators.containsKey(c.trim()))
				r.add(operators.get(c.trim()));
		return r.toArray(new IOperator[0]);
	}
}
