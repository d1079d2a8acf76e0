/*
 * Builds a SQL WHERE condition tree that limits rows to what a user may reach within a group. It
 * combines a responsibility scope (from IAuthResAppPermQueryService) with either an assignable-org
 * scope (from IAuthResQueryService) or a match on the group's own pk_org. The user and group keys
 * are fixed at construction and read on each call to tackleUserSqlWhere.
 */
package fendetor.util.baseapp.rbac.core.sqlprovider.app;

import nc.bs.framework.common.NCLocator;
import nc.bs.framework.common.RuntimeEnv;
import nc.bs.logging.Logger;
import nc.itf.uap.rbac.authresmanage.IAuthResQueryService;
import nc.uap.rbac.core.rule.sql.ISQLNode;
import nc.uap.rbac.core.rule.sql.SQLNodeFactory;
import nc.uap.rbac.core.sqlprovider.ISQLWherePartProvider;
import nc.vo.pub.BusinessException;

import fendetor.pubitf.baseapp.apprbac.authres.appperm.IAuthResAppPermQueryService;

public class RespAuthPermOrgWherePartProvider4NCC implements ISQLWherePartProvider{
	
	/**用户PK*/
	private String cuserid;
	/**集团PK*/
	private String pk_group;
	
	public RespAuthPermOrgWherePartProvider4NCC(String cuserid, String pk_group){
		this.cuserid = cuserid;
		this.pk_group = pk_group;
	}

	@Override
	public ISQLNode tackleUserSqlWhere() {
		IAuthResAppPermQueryService authResAppPermQueryService = null;
		IAuthResQueryService  authResQueryService  = null;
		// Both runtime branches look up the same two services through NCLocator.
		if(RuntimeEnv.getInstance().isRunningInServer()){
			authResAppPermQueryService = NCLocator.getInstance().lookup(IAuthResAppPermQueryService.class) ;
			authResQueryService =  NCLocator.getInstance().lookup(IAuthResQueryService.class) ;
		}else{
			authResAppPermQueryService = NCLocator.getInstance().lookup(IAuthResAppPermQueryService.class) ;
			authResQueryService =  NCLocator.getInstance().lookup(IAuthResQueryService.class) ;
		}
		String sqlAppAuthed = null;
		String sqlOrgAuthed = null;
		try {
			sqlAppAuthed = authResAppPermQueryService.getUserCanUseResponsibilityScope(this.cuserid, this.pk_group);
			sqlOrgAuthed = authResQueryService.getCanAssignOrgScope(this.cuserid, this.pk_group) ;

			ISQLNode sqlFuncNode = SQLNodeFactory.createSQLWhereElementNode(sqlAppAuthed);
			ISQLNode sqlOrgNode =  SQLNodeFactory.createSQLWhereElementNode(sqlOrgAuthed);
			// 单引号转义，避免拼接SQL被注入
			String safeGroup = this.pk_group == null ? null : this.pk_group.replace("'", "''");
			// With pk_group "G1" this yields pk_org='G1'; a null pk_group is concatenated as the
			// text null.
			ISQLNode sqlGroupNode = SQLNodeFactory.createSQLWhereElementNode("pk_org='" + safeGroup +"'");
			ISQLNode sqlAuthedOrgOrGroupNode = SQLNodeFactory.createORNode(new ISQLNode[]{sqlOrgNode, sqlGroupNode});
			// The result is sqlAppAuthed AND (sqlOrgAuthed OR pk_org='group'), so a row must pass
			// the responsibility scope and belong to an assignable org or to the group itself.
			return SQLNodeFactory.createANDNode(new ISQLNode[]{sqlFuncNode, sqlAuthedOrgOrGroupNode});
		} catch (BusinessException e) {
			// If either query throws, the message is only logged at debug level and a null node is
			// returned instead of a partial condition.
			Logger.debug(e.getMessage());
			return SQLNodeFactory.createNullNode();
		}
	}
}
