/*
 * Checks the where parts that the responsibility permission providers build for a user within a
 * group. A responsibility is in scope when it is granted in that group to a role the user holds on
 * the business date. The org variant adds a second clause: the user's assigned orgs in the group,
 * or the group itself as pk_org. The business date-time is set to 2024-07-01 12:00 before each
 * test and reset after, and the rows are inserted once and deleted by key prefix at the end.
 */
package fendetor.util.baseapp.rbac.core.sqlprovider.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.jdbc.framework.SQLParameter;
import nc.vo.pub.lang.UFDateTime;

class RespAuthPermWherePartProviderTest {

	@BeforeAll
	static void rows() throws Exception {
		// Clearing first lets a rerun insert the same keys without duplicates.
		cleanUp();
		exec("insert into sm_user (cuserid, user_code, isca) values (?, ?, 'N')", "i7rb01", "rbuser");
		// Role1 starts in January with no end date, role2 ended on June 1 and role3 starts on
		// September 1, so on July 1 only role1 is valid.
		exec("insert into sm_user_role values (?, ?, ?, ?)", "i7rb01", "i7role1", "2024-01-01 00:00:00", null);
		exec("insert into sm_user_role values (?, ?, ?, ?)", "i7rb01", "i7role2", "2024-01-01 00:00:00", "2024-06-01 00:00:00");
		exec("insert into sm_user_role values (?, ?, ?, ?)", "i7rb01", "i7role3", "2024-09-01 00:00:00", null);
		exec("insert into sm_perm_func values (?, ?, ?)", "i7role1", "i7resp1", "i7grp");
		// This responsibility key contains a quote, so its literal must appear with the quote
		// doubled.
		exec("insert into sm_perm_func values (?, ?, ?)", "i7role1", "i7resp'2", "i7grp");
		// Role1's grant in group i7other lies outside the i7grp scope.
		exec("insert into sm_perm_func values (?, ?, ?)", "i7role1", "i7resp9", "i7other");
		exec("insert into sm_perm_func values (?, ?, ?)", "i7role2", "i7resp3", "i7grp");
		exec("insert into sm_perm_func values (?, ?, ?)", "i7role3", "i7resp4", "i7grp");
		// This grant belongs to the group key i7'grp, used by groupKeyWithAQuoteIsDoubled.
		exec("insert into sm_perm_func values (?, ?, ?)", "i7role1", "i7resp5", "i7'grp");
		// The user has org1 assigned in i7grp and org2 in i7other, so only org1 belongs to the
		// i7grp scope.
		exec("insert into sm_assign_org values (?, ?, ?)", "i7rb01", "i7org1", "i7grp");
		exec("insert into sm_assign_org values (?, ?, ?)", "i7rb01", "i7org2", "i7other");
	}

	@AfterAll
	static void cleanUp() throws Exception {
		new BaseDAO().executeUpdate("delete from sm_user where cuserid like 'i7rb%'");
		new BaseDAO().executeUpdate("delete from sm_user_role where cuserid like 'i7rb%'");
		new BaseDAO().executeUpdate("delete from sm_perm_func where subjectid like 'i7role%'");
		new BaseDAO().executeUpdate("delete from sm_assign_org where cuserid like 'i7rb%'");
	}

	private static void exec(String sql, String... values) throws Exception {
		SQLParameter param = new SQLParameter();
		for (String value : values)
			param.addParam(value);
		new BaseDAO().executeUpdate(sql, param);
	}

	@BeforeEach
	void session() {
		// All validity dates are compared with this business time, not with the clock.
		InvocationInfoProxy.getInstance().setBizDateTime(new UFDateTime("2024-07-01 12:00:00").getMillis());
	}

	@AfterEach
	void reset() {
		InvocationInfoProxy.getInstance().reset();
	}

	@Test
	void scopeOfTheValidRolesResponsibilities() {
		// Only role1's two i7grp responsibilities are listed, with the quote in i7resp'2 doubled;
		// resp3, resp4 and resp9 are filtered out by date or group.
		assertEquals("pk_responsibility in ('i7resp''2','i7resp1')",
				new RespAuthPermWherePartProvider4NCC("i7rb01", "i7grp").tackleUserSqlWhere().getWherePart());
	}

	@Test
	void scopeLimitedToAssignableOrgsOrTheGroup() {
		// The responsibility clause is combined with the org clause: org1 is the only assigned org
		// in i7grp, or pk_org equals the group key.
		assertEquals("(pk_responsibility in ('i7resp''2','i7resp1')) and ((pk_org in ('i7org1')) or (pk_org='i7grp'))",
				new RespAuthPermOrgWherePartProvider4NCC("i7rb01", "i7grp").tackleUserSqlWhere().getWherePart());
	}

	@Test
	void groupKeyWithAQuoteIsDoubled() {
		// No org is assigned in group i7'grp, so the org list becomes (1=2), and the group key's
		// quote is doubled.
		assertEquals("(pk_responsibility in ('i7resp5')) and ((1=2) or (pk_org='i7''grp'))",
				new RespAuthPermOrgWherePartProvider4NCC("i7rb01", "i7'grp").tackleUserSqlWhere().getWherePart());
	}

	@Test
	void serviceErrorGivesTheNullNode() {
		// A user with no rows yields a null where part from both providers rather than an
		// exception.
		assertNull(new RespAuthPermWherePartProvider4NCC("i7nobody", "i7grp").tackleUserSqlWhere().getWherePart());
		assertNull(new RespAuthPermOrgWherePartProvider4NCC("i7nobody", "i7grp").tackleUserSqlWhere().getWherePart());
	}
}
