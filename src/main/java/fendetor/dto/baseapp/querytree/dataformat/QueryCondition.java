package fendetor.dto.baseapp.querytree.dataformat;

import java.io.Serializable;
import java.util.List;

/**
 * The top of a posted condition tree: its logic ("and"/"or") and its conditions.
 */
public class QueryCondition implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Joins the top-level conditions; the example uses "and".
	 */
	private String logic;
	/**
	 * Field conditions and nested groups may sit side by side here.
	 */
	private List<Condition> conditions;

	public String getLogic() {
		return logic;
	}

	public void setLogic(String logic) {
		this.logic = logic;
	}

	public List<Condition> getConditions() {
		return conditions;
	}

	public void setConditions(List<Condition> conditions) {
		this.conditions = conditions;
	}
}
