// Stand-in for the platform's table alias look-up of a query's attribute paths.
package nc.ui.querytemplate.pkorg;

public interface ITableAliasQueryService {

	String getAliasByAttrpath(String attrpath);
}
