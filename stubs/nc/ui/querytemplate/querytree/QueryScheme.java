// Stand-in for the platform's query scheme, a map of named parts ("where", "description", "tablejoin", "tablelist", ...).
package nc.ui.querytemplate.querytree;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import nc.vo.pub.query.ConditionVO;

public class QueryScheme implements IQueryScheme, Serializable {
	private static final long serialVersionUID = 1L;

	private final Map<String, Object> parts = new HashMap<String, Object>();

	@Override
	public Object get(String key) {
		return parts.get(key);
	}

	@Override
	public void put(String key, Object value) {
		parts.put(key, value);
	}

	public void putSQLDescription(String description) {
		put("description", description);
	}

	/** The named part as text. */
	public String getSQLDescription(String key) {
		Object v = get(key);
		return v == null ? null : v.toString();
	}

	public void putWhereSQLOnly(String where) {
		put("where", where);
	}

	@Override
	public String getWhereSQLOnly() {
		return (String) get("where");
	}

	public void putTableJoinFromWhereSQL(FromWhereSQL fromWhere) {
		put("tablejoin", fromWhere);
	}

	@Override
	public FromWhereSQL getTableJoinFromWhereSQL() {
		return (FromWhereSQL) get("tablejoin");
	}

	public void putTableListFromWhereSQL(FromWhereSQL fromWhere) {
		put("tablelist", fromWhere);
	}

	@Override
	public FromWhereSQL getTableListFromWhereSQL() {
		return (FromWhereSQL) get("tablelist");
	}

	public void putLogicalCondition(ConditionVO[] conditions) {
		put("logicalcondition", conditions);
	}
}
