// Stand-in for the platform's from part and where part of a query, with the table alias of each attribute path.
package nc.ui.querytemplate.querytree;

public interface FromWhereSQL {

	String getFrom();

	String getWhere();

	String getTableAliasByAttrpath(String attrpath);
}
