/*
 * Persistent value object for table sm_admin_app, linking an admin role to an app code with an
 * org, org type and system type. Access goes through plain getters and setters, and the table and
 * key names come from fixed strings.
 */
package fendetor.vo.baseapp.apprbac.authres.appperm;

import nc.vo.pub.SuperVO;

public class AdminAppVO extends SuperVO {
	private static final long serialVersionUID = 5888305353759534614L;
	private String pk_admin_app;
	private String admin_role_id;
	private String pk_org;
	private String app_code;
	private String org_type;
	private String systype;
	/**
	 * Name constants exist for the key, role, app code and system type; pk_org and org_type have
	 * none.
	 */
	public static final String PK_ADMIN_APP = "pk_admin_app";
	public static final String ADMIN_ROLE_ID = "admin_role_id";
	public static final String APP_CODE = "app_code";
	public static final String SYS_TYPE = "systype";

	/**
	 * TABLE_NAME holds the same literal that getTableName returns, so the two must be changed
	 * together.
	 */
	public static final String TABLE_NAME = "sm_admin_app";

	@Override
	public String getPKFieldName() {
		return "pk_admin_app";
	}

	/**
	 * Returns null, so no parent key field is declared for this object.
	 */
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getTableName() {
		return "sm_admin_app";
	}

	public String getPk_admin_app() {
		return this.pk_admin_app;
	}

	public void setPk_admin_app(String pk_admin_app) {
		this.pk_admin_app = pk_admin_app;
	}

	public String getAdmin_role_id() {
		return this.admin_role_id;
	}

	public void setAdmin_role_id(String admin_role_id) {
		this.admin_role_id = admin_role_id;
	}

	public String getPk_org() {
		return this.pk_org;
	}

	public void setPk_org(String pk_org) {
		this.pk_org = pk_org;
	}

	public String getApp_code() {
		return this.app_code;
	}

	public void setApp_code(String app_code) {
		this.app_code = app_code;
	}

	public String getOrg_type() {
		return this.org_type;
	}

	public void setOrg_type(String org_type) {
		this.org_type = org_type;
	}
	
	public String getSystype() {
		return systype;
	}

	public void setSystype(String systype) {
		this.systype = systype;
	}
}
