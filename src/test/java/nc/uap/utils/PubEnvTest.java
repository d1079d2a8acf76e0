/*
 * Tests PubEnv, which answers session questions from the host session and from the user, corp,
 * currency, org and module tables. Each case sets user, group, data source and business time in
 * the session and resets it afterwards; ids carry a per-test prefix so that rows and cache entries
 * of one case don't meet those of another. Several cases show what PubEnv caches: found users,
 * started-module flags per org and installed-module flags, false ones included, while a missing
 * user or a failed lookup is asked again.
 */
package nc.uap.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.jdbc.framework.SQLParameter;
import nc.vo.pub.lang.UFDateTime;

class PubEnvTest {

	private final BaseDAO dao = new BaseDAO();

	/** Unique per test, so the caches of one test miss in the next. */
	private String id;

	@BeforeEach
	void hostSession() throws Exception {
		// The modulus keeps at most eight digits after the pe prefix.
		id = "pe" + System.nanoTime() % 100000000;
		InvocationInfoProxy session = InvocationInfoProxy.getInstance();
		session.setUserId(id + "u");
		session.setGroupId(id + "g");
		session.setUserDataSource("design");
		session.setBizDateTime(new UFDateTime("2024-03-05 10:20:30").getMillis());
	}

	@AfterEach
	void resetSession() {
		InvocationInfoProxy.getInstance().reset();
	}

	private void sql(String sql, String... values) throws Exception {
		SQLParameter parameter = new SQLParameter();
		for (String value : values)
			parameter.addParam(value);
		dao.executeUpdate(sql, parameter);
	}

	@Test
	void sessionEnvironmentFromTheHostAndItsTables() throws Exception {
		sql("insert into sm_user (cuserid, user_code, user_name) values (?, 'jd', 'Jane')", id + "u");
		sql("insert into bd_corp (pk_corp, code, name) values (?, 'G1', 'Group One')", id + "g");
		sql("insert into bd_currtype (pk_currtype, currdigit) values (?, 3)", id + "c");
		sql("insert into org_orgs (pk_org, code, name, pk_currtype) values (?, 'O1', 'Org One', ?)", id + "o", id + "c");
		sql("merge into dap_dapsystem (moduleid) key (moduleid) values ('6001')");
		sql("insert into sm_createcorp (pk_org, funccode) values (?, '6001')", id + "g");

		// Biz date and server literal date come from the business time set in the session, while
		// the login date follows the real clock.
		assertEquals("2024-03-05", PubEnv.getBizDate().toStdString());
		assertEquals("2024-03-05", PubEnv.getServerLiteralDate().toString());
		assertEquals(PubEnv.getBizTime(), PubEnv.getServerTime());
		assertEquals(new UFDateTime(System.currentTimeMillis()).getDate().toStdString(), PubEnv.getLoginDate().toStdString());
		assertEquals(id + "g", PubEnv.getPk_group());
		assertEquals(id + "u", PubEnv.getPk_user());
		assertEquals("design", PubEnv.getDataSource());
		assertEquals("jd", PubEnv.getUserCode());
		assertEquals("Jane", PubEnv.getUserName());
		assertEquals("Org One", PubEnv.getOrgVO(id + "o").getName());
		assertEquals("G1", PubEnv.getCorpCode());
		assertEquals("Group One", PubEnv.getCorpName());
		// The org's currency row sets the digit count to 3.
		assertEquals(3, PubEnv.getCurrencyDigit(id + "o"));
		// Every id asked about gets an entry, false when it has no dap_dapsystem row.
		assertEquals(Map.of("6001", true, "pe-none", false), PubEnv.isModuleInstall("6001", "pe-none"));
		assertTrue(PubEnv.isModuleStarted(null, PubEnv.MODULE_HRPUB));
		// 6001 is installed and has an sm_createcorp row for the group, so it reads true, while
		// 2002 reads false.
		assertEquals(Map.of("6001", true, "2002", false), PubEnv.isModuleStarted(id + "g", "6001", "2002"));
		PubEnv.checkRunOnServer();
	}

	@Test
	void usersAreCachedButAMissIsAskedAgain() throws Exception {
		assertNull(PubEnv.getUserVO(id + "u"));
		assertNull(PubEnv.getUserCode());
		sql("insert into sm_user (cuserid, user_code) values (?, 'first')", id + "u");
		// The earlier null was not cached, so the newly inserted user is found.
		assertEquals("first", PubEnv.getUserVO(id + "u").getUser_code());
		sql("update sm_user set user_code = 'second' where cuserid = ?", id + "u");
		// The user was cached when first found, so the later update is not seen.
		assertEquals("first", PubEnv.getUserCode());
		// An unknown org and a group with no corp row both give null.
		assertNull(PubEnv.getOrgVO(id + "none"));
		assertNull(PubEnv.getCorpName());
	}

	@Test
	void startedModulesAreCachedForEveryModuleOfTheOrgAtOnce() throws Exception {
		// The org id holds a quote, so these lookups must cope with quote characters in ids.
		String org = id + "o'x";
		assertFalse(PubEnv.isModuleStarted(org, PubEnv.MODULE_GL));
		sql("insert into sm_createcorp (pk_org, funccode) values (?, ?)", org, PubEnv.MODULE_HRWA);
		sql("insert into sm_createcorp (pk_org, funccode) values (?, ?)", org, id);
		// the first call cached every module constant of this org, not yet started then
		assertFalse(PubEnv.isModuleStarted(org, PubEnv.MODULE_HRWA));
		// an id outside the constants is queried on its own cache miss
		assertFalse(PubEnv.isModuleStarted(org, id));
		sql("merge into dap_dapsystem (moduleid) key (moduleid) values (?)", id);
		// Even once the module is installed, the earlier false stays cached for this org.
		assertFalse(PubEnv.isModuleStarted(org, id));
		sql("insert into sm_createcorp (pk_org, funccode) values (?, ?)", id + "o'y", id);
		// A different org misses the cache, and with the module installed and an sm_createcorp row
		// it reads started.
		assertTrue(PubEnv.isModuleStarted(id + "o'y", id));
	}

	@Test
	void installedModulesAreCachedFalseToo() throws Exception {
		assertEquals(Map.of(id, false), PubEnv.isModuleInstall(id));
		sql("merge into dap_dapsystem (moduleid) key (moduleid) values (?)", id);
		// A false result is cached, so installing the module afterwards does not change it.
		assertEquals(Map.of(id, false), PubEnv.isModuleInstall(id));
	}

	@Test
	void aFailedInstalledModuleLookupIsNotCached() throws Exception {
		// Renaming the table makes the lookup fail, which still reads false; the finally block
		// renames it back so later cases find the table.
		sql("alter table dap_dapsystem rename to dap_dapsystem_off");
		try {
			assertEquals(Map.of(id, false), PubEnv.isModuleInstall(id));
		} finally {
			sql("alter table dap_dapsystem_off rename to dap_dapsystem");
		}
		sql("merge into dap_dapsystem (moduleid) key (moduleid) values (?)", id);
		// Because the failed lookup was not cached, the same id now reads true.
		assertEquals(Map.of(id, true), PubEnv.isModuleInstall(id));
	}
}
