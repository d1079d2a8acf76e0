// Stand-in for the platform's equals operator.
package nc.ui.querytemplate.operator;

public class EqOperator extends CompareOperator {
	private static final long serialVersionUID = 1L;

	private static final EqOperator INSTANCE = new EqOperator("=");

	public EqOperator(String code) {
		super(code);
	}

	public static EqOperator getInstance() {
		return INSTANCE;
	}
}
