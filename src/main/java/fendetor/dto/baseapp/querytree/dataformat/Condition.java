package fendetor.dto.baseapp.querytree.dataformat;

import java.util.List;

/**
 * One node of a posted condition tree: either a field condition (field, operator type, values,
 * display) or a logic group ("and"/"or") of nested conditions.
 */
public class Condition extends FieldCondition<Value> {

	private static final long serialVersionUID = 1L;

	/**
	 * Children of a logic group; the example's field conditions leave this null.
	 */
	private List<Condition> conditions;

	public List<Condition> getConditions() {
		return conditions;
	}

	public void setConditions(List<Condition> conditions) {
		this.conditions = conditions;
	}
}
