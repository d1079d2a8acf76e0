package fendetor.framework.querytemplate.candidate;

import fendetor.dto.baseapp.querytree.dataformat.FieldCondition;

/**
 * One posted field condition of the flat (simple) form: field, operator type, values, display and
 * reference information.
 */
public class Conditions extends FieldCondition<Value> {

	/**
	 * Value here is this package's own class, not the dataformat one, because neither is imported.
	 */
	private static final long serialVersionUID = 1L;
}
