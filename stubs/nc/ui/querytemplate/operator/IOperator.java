// Stand-in for the platform's query-condition operator: a code, how many values it takes and the SQL it makes.
package nc.ui.querytemplate.operator;

import java.io.Serializable;
import java.util.List;

public interface IOperator extends Serializable {

	String getOperatorCode();

	/** 1 for a single value, 2 for a range, -1 for any number. */
	int getParameterNumber();

	/** The condition on field for the given SQL values (null where a value is missing); quote tells whether they are text. */
	String toSQL(String field, List<String> values, boolean quote);
}
