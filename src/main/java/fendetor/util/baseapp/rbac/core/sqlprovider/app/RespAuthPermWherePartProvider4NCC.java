/*
 * Turns a user's usable-responsibility scope within a group into a single SQL WHERE element node.
 * The user and group keys are set once in the constructor and passed to
 * IAuthResAppPermQueryService on each call to tackleUserSqlWhere.
 */
package fendetor.util.baseapp.rbac.core.sqlprovider.app;

import nc.bs.framework.common.NCLocator;
import nc.bs.framework.common.RuntimeEnv;
import nc.bs.logging.Logger;
import nc.uap.rbac.core.rule.sql.ISQLNode;
import nc.uap.rbac.core.rule.sql.SQLNodeFactory;
import nc.uap.rbac.core.sqlprovider.ISQLWherePartProvider;
import nc.vo.pub.BusinessException;

import fendetor.pubitf.baseapp.apprbac.authres.appperm.IAuthResAppPermQueryService;

public class RespAuthPermWherePartProvider4NCC implements ISQLWherePartProvider{
	
	/**用户PK*/
	private String cuserid;
	/**集团PK*/
	private String pk_group;
	
	public RespAuthPermWherePartProvider4NCC(String cuserid, String pk_group){
		this.cuserid = cuserid;
		this.pk_group = pk_group;
	}

	@Override
	public ISQLNode tackleUserSqlWhere() {
		IAuthResAppPermQueryService authResQueryService = null;
		// The service is looked up through NCLocator the same way whether or not the code runs in
		// the server.
		if(RuntimeEnv.getInstance().isRunningInServer()){
			authResQueryService = NCLocator.getInstance().lookup(IAuthResAppPermQueryService.class) ;
		}else{
			authResQueryService = NCLocator.getInstance().lookup(IAuthResAppPermQueryService.class) ;
		}
		String sql = null;
		try {
			sql = authResQueryService.getUserCanUseResponsibilityScope(this.cuserid, this.pk_group);
			// The scope string from the service is wrapped unchanged as one WHERE element.
			return SQLNodeFactory.createSQLWhereElementNode(sql);
		} catch (BusinessException e) {
			// A BusinessException is logged at debug level only, and a null node is returned.
			Logger.debug(e.getMessage());
			return SQLNodeFactory.createNullNode();
		}
	}
}
