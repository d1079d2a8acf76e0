// Stand-in for the platform's query scheme: named parts of a query (where SQL, from/where pairs, filters, ...).
package nc.ui.querytemplate.querytree;

public interface IQueryScheme {

	Object get(String key);

	void put(String key, Object value);

	String getWhereSQLOnly();

	FromWhereSQL getTableJoinFromWhereSQL();

	FromWhereSQL getTableListFromWhereSQL();
}
