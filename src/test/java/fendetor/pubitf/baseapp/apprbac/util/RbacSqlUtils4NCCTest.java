/*
 * Runs the org-rule query in RbacSqlUtils4NCC against a small chain of rows, checking that it
 * returns only the tenants bound to a group whose role holds permission on the named app. The
 * class setup creates any missing tables and columns, then inserts one linked chain of rows: a
 * role with an org rule, its responsibility in group r16G1, that responsibility's app, the app's
 * code, the group's tenant, a user holding the role, and the user's refresh token. A second group,
 * r16G2 with tenant r16T2, is given no permission, so it must not be returned. The class cleanup
 * deletes every row whose key starts with "r16".
 */
package fendetor.pubitf.baseapp.apprbac.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;

class RbacSqlUtils4NCCTest {

	/** Each table the org-rule query reads, with the column holding the test's keys. */
	private static final String[][] KEYS = { { "sm_subject_org", "subjectid" }, { "sm_perm_func", "subjectid" },
			{ "sm_resp_app", "pk_app" }, { "sm_appregister", "code" }, { "org_group", "pk_group" },
			{ "sm_user_role", "cuserid" }, { "sm_refresh_token", "pk_user" }, { "org_orgs", "pk_org" } };

	@BeforeAll
	static void rows() throws Exception {
		// The create and alter statements use "if not exists", so a run against a schema that
		// already has these tables and columns does not fail. The inserts alone make the data the
		// test depends on.
		String[] sqls = { "create table if not exists sm_subject_org (pk_subject_org varchar(20), subjectid varchar(20),"
				+ " pk_org varchar(20), isrule char(1), rulepar varchar(50))",
				"create table if not exists sm_resp_app (pk_responsibility varchar(20), pk_app varchar(20))",
				"create table if not exists sm_appregister (pk_appregister varchar(20), code varchar(50))",
				"create table if not exists org_group (pk_group varchar(20), tenantid varchar(50))",
				"create table if not exists sm_refresh_token (pk_user varchar(20), third_userid varchar(50))",
				"alter table org_orgs add column if not exists isbusinessunit char(1)",
				"alter table org_orgs add column if not exists orgtype3 char(1)",
				"alter table sm_user add column if not exists pk_org varchar(20)",
				"alter table sm_user add column if not exists ts char(19)",
				"insert into sm_subject_org values ('r16so', 'r16role', 'r16org', 'Y', 'rule')",
				"insert into sm_perm_func values ('r16role', 'r16resp', 'r16G1')",
				"insert into sm_resp_app values ('r16resp', 'r16app')",
				"insert into sm_appregister values ('r16app', 'r16code')",
				"insert into org_group values ('r16G1', 'r16T1')", "insert into org_group values ('r16G2', 'r16T2')",
				"insert into sm_user_role (cuserid, pk_role, enabledate) values ('r16user', 'r16role', '2020-01-01 00:00:00')",
				"insert into sm_refresh_token values ('r16user', 'r16third')",
				"insert into org_orgs (pk_org, isbusinessunit) values ('r16org', 'Y')" };
		for (String sql : sqls)
			new BaseDAO().executeUpdate(sql);
	}

	@AfterAll
	static void cleanUp() throws Exception {
		for (String[] key : KEYS)
			new BaseDAO().executeUpdate("delete from " + key[0] + " where " + key[1] + " like 'r16%'");
	}

	@Test
	void orgRulesWithAppPermissionOfTheBoundTenants() throws Exception {
		SQLParameter parameter = new SQLParameter();
		// Parameters bind in order: the app code, the tenant, then two date-times that come after
		// the user-role enable date 2020-01-01.
		for (String value : new String[] { "r16code", "r16T1", "2024-01-01 00:00:00", "2024-01-01 00:00:00" })
			parameter.addParam(value);
		// Each placeholder of the form {name?} becomes a plain JDBC "?"; for example "{tenantid?}"
		// turns into "?", so the parameters above bind by position.
		String sql = RbacSqlUtils4NCC.QUERY_ALLORGRULES_APPPERM_SQL.replaceAll("\\{\\w+\\?\\}", "?");
		// Only r16T1 comes back, because r16G2's tenant r16T2 has no permission chain to app code
		// r16code.
		assertEquals(Arrays.asList("r16T1"), new BaseDAO().executeQuery(sql, parameter, new ColumnListProcessor(1)));
	}
}
