/*
 * Tests how InSQLCreator turns keys into text for an SQL in clause: under 200 keys it returns a
 * quoted comma list, and from 200 on it fills a temp table and returns a select of its in_pk
 * column. Each case gives the session a fresh call id and resets the session afterwards, and rows
 * runs the returned SQL on the thread's connection to see what was stored. Further cases cover
 * keys from VO attributes, ordered keys, keys from a query, named and reused temp tables, value
 * rows built from VOs, and failures.
 */
package nc.uap.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.jdbc.framework.ConnectionFactory;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.sm.UserVO;

public class InSQLCreatorTest {

	/** A row VO with the ts and dr attributes that the temp-table columns take. */
	public static class RowVO extends SuperVO {
		private static final long serialVersionUID = 1L;
		private String pk;
		private UFBoolean flag;
		private UFDateTime ts;
		private Integer dr;

		public String getPk() { return pk; }
		public void setPk(String pk) { this.pk = pk; }
		public UFBoolean getFlag() { return flag; }
		public void setFlag(UFBoolean flag) { this.flag = flag; }
		public UFDateTime getTs() { return ts; }
		public void setTs(UFDateTime ts) { this.ts = ts; }
		public Integer getDr() { return dr; }
		public void setDr(Integer dr) { this.dr = dr; }
	}

	private final InSQLCreator creator = new InSQLCreator();

	@BeforeEach
	void session() {
		// The call id is made unique per case from the nanosecond clock.
		InvocationInfoProxy.getInstance().setCallId("insql-" + System.nanoTime());
	}

	@AfterEach
	void resetSession() {
		InvocationInfoProxy.getInstance().reset();
	}

	/** Runs sql on the thread's connection, as the caller of the returned SQL does. */
	private static List<String> rows(String sql) throws Exception {
		List<String> rows = new ArrayList<>();
		try (Connection con = ConnectionFactory.getConnection(); Statement stmt = con.createStatement();
				ResultSet rs = stmt.executeQuery(sql)) {
			while (rs.next())
				rows.add(rs.getString(1).trim());
		}
		return rows;
	}

	private static String[] keys(int count) {
		String[] keys = new String[count];
		for (int i = 0; i < count; i++)
			keys[i] = "k" + i;
		return keys;
	}

	@Test
	void inListBelowTheThresholdAndTempTableFromIt() throws Exception {
		String inline = creator.getInSQL(keys(199));
		assertTrue(inline.startsWith("'k0','k1',"));
		// 199 keys stay inline: each is quoted, and the list splits on commas into 199 items.
		assertEquals(199, inline.split(",").length);

		String select = creator.getInSQL(keys(200));
		// At 200 keys the result is a select from a numbered hr_temptable_ table, and running it
		// returns all 200 keys.
		assertTrue(select.matches("select in_pk from hr_temptable_\\d+"), select);
		List<String> found = rows(select);
		assertEquals(200, found.size());
		assertTrue(found.contains("k199"));
		String trimmed = creator.getInSQL(keys(200), true);
		// The true flag wraps the column in rtrim in the returned select.
		assertTrue(trimmed.startsWith("select rtrim(in_pk) from hr_temptable_"));
		assertEquals(200, rows(trimmed).size());
		// a key is stored as it is, as the inline list reads it
		String[] quoted = keys(200);
		quoted[0] = "o'neil";
		assertTrue(rows(creator.getInSQL(quoted)).contains("o'neil"));
	}

	@Test
	void voKeysOrderedKeysAndSelectedKeys() throws Exception {
		UserVO[] vos = new UserVO[200];
		for (int i = 0; i < vos.length; i++) {
			vos[i] = new UserVO();
			vos[i].setCuserid("v" + (i % 2));
		}
		// Three VOs with only two distinct cuserid values give each value once, in first-seen
		// order.
		assertEquals("'v0','v1'", creator.getInSQL(new UserVO[] { vos[0], vos[1], vos[2] }, "cuserid"));
		// With 200 VOs the result is a select; substring(7) drops its leading select word so that
		// distinct can go in front, and the table holds only v0 and v1.
		assertEquals(List.of("v0", "v1"), rows("select distinct " + creator.getInSQL(vos, "cuserid").substring(7) + " order by 1"));

		// Each key is stored with its argument position as showorder; the empty second key is left
		// out, so positions 0, 2 and 3 remain.
		String table = creator.getInSQLOrdered("c", "", "a", "b");
		assertEquals(List.of("c", "a", "b"), rows("select in_pk from " + table + " order by showorder"));
		assertEquals(List.of("0", "2", "3"), rows("select showorder from " + table + " order by showorder"));
		assertEquals(200, creator.getCount());

		// Earlier matching users are deleted first so the query sees only the two inserted here.
		new BaseDAO().executeUpdate("delete from sm_user where cuserid like 'insql%'");
		new BaseDAO().executeUpdate("insert into sm_user (cuserid) values ('insql1'),('insql2')");
		// The query must name its column in_pk; the result is a select over a temp table holding
		// the query's rows.
		String bySelect = creator.getInSQLBySelect("select cuserid in_pk from sm_user where cuserid like 'insql%'");
		assertEquals(List.of("insql1", "insql2"), rows(bySelect + " order by in_pk"));
	}

	@Test
	void createsAndFillsTempTables() throws Exception {
		String first = creator.createTempTable(new String[] { "x", "y" });
		String second = creator.createTempTable();
		// Unnamed temp tables are numbered per creator, so the second name is the first with _0
		// turned into _1; a table made with no keys is empty.
		assertEquals(first.replace("_0", "_1"), second);
		assertEquals(List.of("x", "y"), rows("select in_pk from " + first + " order by in_pk"));
		assertEquals(List.of(), rows("select in_pk from " + second));
		// A given name is used for the table, which is filled with the keys.
		assertEquals(List.of("p"), rows("select in_pk from " + creator.createTempTable("insql_named", new String[] { "p" })));

		RowVO vo = new RowVO();
		vo.setPk("u1");
		vo.setFlag(UFBoolean.TRUE);
		vo.setDr(3);
		// One row is written per VO, each column taking the attribute at the same position; the
		// second VO has every attribute null, so its row has null in both columns.
		String table = creator.insertValues("insql_vals", new String[] { "c_pk", "c_flag" }, new String[] { "pk", "flag" }, vo, new RowVO());
		// ts and dr get columns but no values
		assertEquals(List.of("u1Y-"), rows("select c_pk || c_flag || isnull(cast(dr as varchar), '-') || isnull(ts, '') from " + table + " where c_pk is not null"));
		assertEquals(List.of("1"), rows("select count(*) from " + table + " where c_pk is null and c_flag is null"));
		// When the column and attribute counts differ, no table is made and null is returned.
		assertNull(creator.insertValues("insql_bad", new String[] { "c_pk" }, new String[] { "pk", "flag" }, vo));
	}

	@Test
	void reusedTableNameStartsEmptyAndFailuresSurface() throws Exception {
		creator.createTempTable("insql_again", new String[] { "a" });
		// Creating a named table again leaves out what it held before, so only b is returned.
		assertEquals(List.of("b"), rows("select in_pk from " + creator.createTempTable("insql_again", new String[] { "b" })));
		// No keys give null.
		assertNull(creator.getInSQL());
		// a table that cannot be made fails, as does filling one
		assertThrows(BusinessException.class, () -> creator.createTempTable("insql_broken", "in_pk nosuchtype", "in_pk"));
		assertThrows(BusinessException.class, () -> creator.getInSQLBySelect("select nosuch in_pk from sm_user"));
	}
}
