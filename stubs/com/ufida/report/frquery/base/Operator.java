// Stand-in for the report query's filter operators, known by their SQL symbols.
package com.ufida.report.frquery.base;

public enum Operator {
	EQUAL("="), NOT_EQUAL("<>"), GREATER(">"), GREATER_EQUAL(">="), LESS("<"), LESS_EQUAL("<="), LIKE("like"), IN("in");

	private final String symbol;

	Operator(String symbol) {
		this.symbol = symbol;
	}

	/** The operator written as the given symbol, or null if none is. */
	public static Operator getOperatorByStrOperator(String str) {
		for (Operator op : values())
			if (str != null && op.symbol.equalsIgnoreCase(str.trim()))
				return op;
		return null;
	}
}
