// Stand-in for the platform's contract of a where-part provider for permission SQL.
package nc.uap.rbac.core.sqlprovider;

import nc.uap.rbac.core.rule.sql.ISQLNode;

public interface ISQLWherePartProvider {

	ISQLNode tackleUserSqlWhere();
}
