// Stand-in for the platform's from/where pair of a query.
package nc.ui.querytemplate.querytree;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FromWhereSQLImpl implements FromWhereSQL, Serializable {
	private static final long serialVersionUID = 1L;

	private final String from;

	private final String where;

	private Map<String, String> attrpath_alias_map = new HashMap<String, String>();

	public FromWhereSQLImpl(String from, String where) {
		this.from = from;
		this.where = where;
	}

	@Override
	public String getFrom() {
		return from;
	}

	@Override
	public String getWhere() {
		return where;
	}

	@Override
	public String getTableAliasByAttrpath(String attrpath) {
		return attrpath_alias_map.get(attrpath);
	}

	public Map<String, String> getAttrpath_alias_map() {
		return attrpath_alias_map;
	}

	public void setAttrpath_alias_map(Map<String, String> attrpath_alias_map) {
		this.attrpath_alias_map = attrpath_alias_map;
	}

	@Override
	public String toString() {
		return "from " + from + " where " + where;
	}
}
