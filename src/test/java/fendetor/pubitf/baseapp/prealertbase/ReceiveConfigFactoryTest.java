/*
 * Builds display rows from alert receivers and checks their type ids, reference codes and names,
 * and send-method check boxes. ReceiveConfigFactory.createReceiveConfig groups receivers into
 * configs, and MessageReceiveVO turns each config into a row. For a receiver type with a reference
 * table, the code and name are looked up by key in that table. The class setup writes two rows
 * with known codes and names into each of the seven reference tables that the factory is expected
 * to query. Keys that match no row are dropped, and types without a reference model are shown with
 * their key as the row's key.
 */
package fendetor.pubitf.baseapp.prealertbase;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import uap.vo.prealert.engine.SendMethod;
import uap.vo.prealert.engine.receiver.DeliverableReceiver;
import uap.vo.prealert.engine.receiver.ReceiverType;

class ReceiveConfigFactoryTest {

	/**
	 * The row's three checks follow these method ids: 1 sets message center, 7 sets email and 6
	 * sets phone.
	 */
	private static final SendMethod CENTER = new SendMethod(1, "message center");

	private static final SendMethod EMAIL = new SendMethod(7, "email");

	private static final SendMethod PHONE = new SendMethod(6, "phone");

	@BeforeAll
	static void rows() throws Exception {
		// Each entry lists a table, its key column, its code column and its name column, in the
		// order the insert below uses them.
		String[][] tables = { { "sm_user", "cuserid", "user_code", "user_name" }, { "sm_role", "pk_role", "code", "name" },
				{ "om_post", "pk_post", "code", "name" }, { "sm_usergroup", "pk_usergroup", "code", "name" },
				{ "sm_rolegroup", "pk_rolegroup", "code", "name" },
				{ "sm_responsibility", "pk_responsibility", "code", "name" }, { "bd_psndoc", "pk_psndoc", "code", "name" } };
		BaseDAO dao = new BaseDAO();
		for (String[] t : tables) {
			// Old rows with the "rcv-" prefix are deleted first, so a rerun does not insert
			// duplicate keys.
			dao.executeUpdate("delete from " + t[0] + " where " + t[1] + " like 'rcv-%'");
			// Rows 1 and 2 of table t get the key from key(), code t-c1 or t-c2 and name t-n1 or
			// t-n2; for example sm_role row 2 is ("rcv-sm_role-2", "sm_role-c2", "sm_role-n2").
			for (int i = 1; i <= 2; i++) {
				SQLParameter p = new SQLParameter();
				p.addParam(key(t[0], i));
				p.addParam(t[0] + "-c" + i);
				p.addParam(t[0] + "-n" + i);
				dao.executeUpdate("insert into " + t[0] + " (" + t[1] + ", " + t[2] + ", " + t[3] + ") values (?, ?, ?)", p);
			}
		}
	}

	/** The test's key of row i of table, e.g. "rcv-sm_role-1". */
	private static String key(String table, int i) {
		// The table name is cut to 12 characters, so "sm_responsibility" gives
		// "rcv-sm_responsib-1"; shorter names are kept whole.
		return "rcv-" + table.substring(0, Math.min(table.length(), 12)) + "-" + i;
	}

	private static DeliverableReceiver rcv(int type, String pk, SendMethod... methods) {
		return new DeliverableReceiver(new ReceiverType(type, "type" + type), pk, methods);
	}

	private static Map<String, MessageReceiveVO> show(DeliverableReceiver... receivers) {
		// Rows are keyed by reference key, so two rows with the same key would leave only the last
		// one.
		Map<String, MessageReceiveVO> rows = new HashMap<>();
		for (MessageReceiveConfig config : ReceiveConfigFactory.createReceiveConfig(receivers)) {
			MessageReceiveVO row = new MessageReceiveVO(config);
			rows.put(row.getRefPK(), row);
		}
		return rows;
	}

	private static boolean[] checks(MessageReceiveVO row) {
		// The order is fixed as message center, email, phone, matching the expected arrays in the
		// tests.
		return new boolean[] { row.isMessageCenter(), row.isEmail(), row.isPhone() };
	}

	@Test
	void receiversOfEveryTypeBecomeDisplayRows() {
		String[] tables = { "sm_user", "sm_role", "om_post", "sm_usergroup", "sm_rolegroup", "sm_responsibility", "bd_psndoc" };
		// The three arrays line up by index: type 11 pairs with sm_responsibility and the type id
		// "11_responsibility".
		int[] types = { 1, 2, 3, 6, 7, 11, 12 };
		String[] ids = { "1_user", "2_role", "3_post", "6_usergroup", "7_rolegroup", "11_responsibility", "12_person" };
		DeliverableReceiver[] receivers = new DeliverableReceiver[types.length + 1];
		for (int i = 0; i < types.length; i++)
			receivers[i] = rcv(types[i], key(tables[i], 2), CENTER);
		// Type 86 is a self-defined receiver; its key is an address and not a table key.
		receivers[types.length] = rcv(86, "boss@example.com", EMAIL);

		Map<String, MessageReceiveVO> rows = show(receivers);
		assertEquals(types.length + 1, rows.size());
		for (int i = 0; i < types.length; i++) {
			MessageReceiveVO row = rows.get(key(tables[i], 2));
			assertEquals(ids[i], row.getReceiverTypeID());
			assertEquals("type" + types[i], row.getReceiverTypeName());
			assertEquals(tables[i] + "-c2", row.getRefCode());
			assertEquals(tables[i] + "-n2", row.getRefName());
			assertArrayEquals(new boolean[] { true, false, false }, checks(row));
		}
		MessageReceiveVO self = rows.get("boss@example.com");
		// A self-defined receiver's type id joins the type number and its key with an underscore.
		assertEquals("86_boss@example.com", self.getReceiverTypeID());
		assertEquals("boss@example.com", self.getRefCode(), "a self-defined receiver shows its key as code");
		// With no reference table behind it, the row's name is the receiver type's name.
		assertEquals("type86", self.getRefName());
		assertArrayEquals(new boolean[] { false, true, false }, checks(self));
	}

	@Test
	void checkValuesFollowEachMatchedKey() {
		// Method 9 matches none of the three checks, so role 2's row sets only phone.
		Map<String, MessageReceiveVO> rows = show(rcv(2, key("sm_role", 2), PHONE, new SendMethod(9, "other")),
				rcv(2, key("sm_role", 1), CENTER, EMAIL, PHONE));
		assertEquals(2, rows.size());
		assertArrayEquals(new boolean[] { false, false, true }, checks(rows.get(key("sm_role", 2))));
		assertArrayEquals(new boolean[] { true, true, true }, checks(rows.get(key("sm_role", 1))));
		assertEquals("sm_role-n2", rows.get(key("sm_role", 2)).getRefName());
	}

	@Test
	void unmatchedKeysAreLeftOut() {
		// "rcv-missing" and "rcv-gone" are in no reference table, so both are dropped; type 12
		// gives no row at all.
		Map<String, MessageReceiveVO> rows = show(rcv(1, "rcv-missing"), rcv(1, key("sm_user", 2), EMAIL),
				rcv(12, "rcv-gone", CENTER));
		assertEquals(1, rows.size(), "a type whose keys all miss gives no rows");
		MessageReceiveVO user = rows.get(key("sm_user", 2));
		assertEquals("sm_user-c2", user.getRefCode());
		assertEquals("sm_user-n2", user.getRefName());
		assertArrayEquals(new boolean[] { false, true, false }, checks(user));
		// A null receiver array gives an empty config array rather than null.
		assertEquals(0, ReceiveConfigFactory.createReceiveConfig(null).length);
	}

	@Test
	void typeWithoutReferenceModelIsShownAsSelfDefined() {
		// Type 4 has no reference model in the factory, so its row uses "4" as the type id and the
		// type name as its code.
		Map<String, MessageReceiveVO> rows = show(rcv(4, "13800000000", PHONE), rcv(1, key("sm_user", 1), CENTER));
		assertEquals(2, rows.size());
		MessageReceiveVO other = rows.get("13800000000");
		assertEquals("4", other.getReceiverTypeID());
		assertEquals("type4", other.getRefCode());
		assertArrayEquals(new boolean[] { false, false, true }, checks(other));
		assertEquals("sm_user-n1", rows.get(key("sm_user", 1)).getRefName());
	}
}
