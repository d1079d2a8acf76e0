/*
 * Exercises the SQL fragment builders and schema helpers, both as expected strings and by running
 * their output through one BaseDAO against sm_user, bd_corp, the md_ tables and scratch tables.
 * Each data test first deletes its own rows or tables, all named with the sqlh prefix, so a rerun
 * after a failed run starts from the same state. The invocation session is reset after every test,
 * because the multi-language test sets a language code that would otherwise leak into later tests.
 */
package nc.uap.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.jdbc.framework.processor.ColumnProcessor;
import nc.vo.ml.LanguageVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.sm.UserVO;

class SQLHelperTest {

	private final BaseDAO dao = new BaseDAO();

	@AfterEach
	void resetSession() {
		// Undoes the language code set in multiLangColumnFallsBackToTheBaseColumn.
		InvocationInfoProxy.getInstance().reset();
	}

	/**
	 * Only the key and code are set, so every other field stays null; the insert below therefore
	 * writes user_name as null.
	 */
	private static UserVO user(String pk, String code) {
		UserVO vo = new UserVO();
		vo.setCuserid(pk);
		vo.setUser_code(code);
		return vo;
	}

	/**
	 * Answers the values of the query's single selected column, one per row.
	 */
	private List<?> column(String sql) throws BusinessException {
		return (List<?>) dao.executeQuery(sql, new ColumnListProcessor());
	}

	private List<?> sorted(String sql) throws BusinessException {
		// Sorting makes the comparison independent of the row order the database returns;
		// String.valueOf lets values of mixed types be sorted.
		return column(sql).stream().map(String::valueOf).sorted().toList();
	}

	@Test
	void buildsFragmentsThatRunOnTheDatabase() throws Exception {
		// Removes rows left by an earlier run so the insert of sqlh1 does not collide with an
		// existing key.
		dao.executeUpdate("delete from sm_user where cuserid like 'sqlh%'");
		UserVO vo = user("sqlh1", "o'neil");
		vo.setIsca(UFBoolean.TRUE);
		String[] inserts = SQLHelper.getInsertSQL(vo);
		// Columns come out in name order, the boolean TRUE is written as 'Y', the quote in o'neil
		// is doubled and the unset user_name stays in the list as null.
		assertEquals("insert into sm_user (cuserid,isca,user_code,user_name)values('sqlh1','Y','o''neil',null)", inserts[0]);
		dao.executeUpdate(inserts[0]);
		assertEquals("o'neil", ((UserVO) dao.retrieveByPK(UserVO.class, "sqlh1")).getUser_code());
		// With a count of -1 both values land in one list; the quote in x'y is doubled.
		String in = SQLHelper.joinToInSql(new String[] { "sqlh1", "x'y" }, -1);
		assertEquals("'sqlh1','x''y'", in);
		// The fragments carry their own leading and trailing spaces, which is why "and" can be
		// glued on directly; the row matches because user_name is null and isca is 'Y'.
		assertEquals(List.of("sqlh1"), column("select cuserid from sm_user where cuserid in (" + in + ") and"
				+ SQLHelper.getNullSql("user_name") + "and not" + SQLHelper.getBoolNullSql("isca") + "and"
				+ SQLHelper.getNumberNullSql("user_name")));
		assertEquals(1, SQLHelper.getDeleteSQLByPk(vo).size());
		dao.executeUpdate(SQLHelper.getDeleteSQLByPk(vo).get(0));
		assertNull(dao.retrieveByPK(UserVO.class, "sqlh1"));

		assertEquals(" isnull(f,'N')='N' ", SQLHelper.getBoolNullSql("f"));
		assertEquals(" f='~' ", SQLHelper.getEqualsWaveSql("f"));
		assertEquals("enablestate in (2,1)", SQLHelper.getFilterDisableDataCondition());
		assertEquals("t.enablestate in (2,1)", SQLHelper.getFilterDisableDataCondition("t"));
		// The extra condition is wrapped in parentheses so its "or" cannot escape the "and".
		assertEquals("a and (b or c)", SQLHelper.appendExtraCond("a", "b or c"));
		assertEquals("f like 'a%' or f like 'b''%'", SQLHelper.joinToLikeSqls("f", -1, "a%", "b'%")[0]);
		// Repeats are dropped in first-seen order and the number 1 is quoted like text.
		assertEquals("'1','2'", SQLHelper.joinToString(new Object[] { 1, "2", 1 }));
		// A VO without the attribute gives 'null'; the third VO also has a null cuserid, so it is
		// a repeat and adds nothing.
		assertEquals("'sqlh1','null'", SQLHelper.joinToString(new UserVO[] { vo, user(null, null), user(null, "c") }, "cuserid"));
		assertEquals("cuserid in ('sqlh1')", SQLHelper.joinToInSql(new UserVO[] { vo }, "cuserid", null));
		assertArrayEquals(new String[] { "sqlh1", null }, SQLHelper.getStrArray(new UserVO[] { vo, user(null, null) }, "cuserid"));
		assertEquals("a''b", SQLHelper.transfer("a'b"));
		// Strings are quoted and escaped, numbers are not, items are joined with ", " and
		// UFBoolean.TRUE puts " and " in front.
		assertEquals(" and f in ('a''b', 2, 3.5)",
				SQLHelper.constract_field_in_condition("f", Arrays.asList("a'b", 2, 3.5), UFBoolean.TRUE));
	}

	@Test
	void corpSqlFindsParentsAndChildrenByInnercode() throws Exception {
		dao.executeUpdate("delete from bd_corp where pk_corp like 'sqlh%'");
		// Each child's innercode extends its parent's: SQLH1, then SQLH1Q2, then SQLH1Q2Q3; SQLH2
		// is unrelated.
		dao.executeUpdate("insert into bd_corp (pk_corp, innercode) values ('sqlhA','SQLH1'),('sqlhB','SQLH1Q2'),('sqlhC','SQLH1Q2Q3'),"
				+ "('sqlhD','SQLH2')");
		// Asking for parents of sqlhB gives sqlhB and its ancestor sqlhA; asking for children
		// gives sqlhB and sqlhC; sqlhD never appears.
		assertEquals(List.of("sqlhA", "sqlhB"), sorted(SQLHelper.getPkCorpSQL("sqlhB", true, false)));
		assertEquals(List.of("sqlhB", "sqlhC"), sorted(SQLHelper.getPkCorpSQL("sqlhB", false, true)));
		assertEquals(List.of("sqlhA", "sqlhB", "sqlhC"), sorted(SQLHelper.getPkCorpSQL("sqlhB", true, true)));
		// With neither flag set there is no where clause, only the self-join.
		assertEquals("select a.pk_corp from bd_corp a, bd_corp t1", SQLHelper.getPkCorpSQL("x", false, false));
	}

	@Test
	void multiLangColumnFallsBackToTheBaseColumn() {
		assertEquals("name", SQLHelper.getMultiLangNameColumn("name"));
		// MultiLangContext is shared, so its enabled languages are saved here and restored in
		// finally whatever the assertion does.
		LanguageVO[] langs = MultiLangContext.getInstance().getEnableLangVOs();
		try {
			// With the second language at index 2 the language column becomes name2; the first
			// language keeps the bare column.
			MultiLangContext.getInstance().setEnableLangVOs(new LanguageVO[] { langs[0], new LanguageVO("english", "english", 2) });
			InvocationInfoProxy.getInstance().setLangCode("english");
			// The fragment falls back to the base column when name2 is null or '~'.
			assertEquals(" case when isnull(name2,'~')='~' then name else name2 end ", SQLHelper.getMultiLangNameColumn("name"));
		} finally {
			MultiLangContext.getInstance().setEnableLangVOs(langs);
		}
	}

	@Test
	void inListsSkipBlankAndRepeatedValuesAndSplitByCount() {
		// Blanks sit at i = 0, 50, 100, 150, 200; the others repeat v0 to v124 twice, and each of
		// those 125 names still occurs at some non-blank position, so 125 distinct values remain,
		// split 100 and 25.
		String[] values = new String[250];
		for (int i = 0; i < values.length; i++)
			values[i] = i % 50 == 0 ? " " : "v" + (i % 125);
		String[] groups = SQLHelper.joinToInSql(values);
		assertEquals(2, groups.length);
		assertEquals(100, groups[0].split(",").length);
		assertEquals(25, groups[1].split(",").length);
		// "b " and "b" count as one value and "" is dropped, leaving a, b and c, one per group
		// with a count of 1.
		assertEquals(3, SQLHelper.joinToInSqls(new String[] { "a", "b ", "b", "c", "" }, 1).length);
		assertEquals("'a'", SQLHelper.joinToInSql(new String[] { "a", "b", "c" }, 1));
		assertEquals(2, SQLHelper.joinToLikeSqls("f", 1, "a", "a", "b").length);
		// Input with only blank values gives null rather than an empty string.
		assertNull(SQLHelper.joinToInSql(new String[] { " " }, -1));
		assertNull(SQLHelper.appendExtraCond("", null));
		assertEquals("a and (b)", SQLHelper.appendExtraCond("a", "(b)"));
		// A condition that is parenthesised as a whole is left as it is, while "(b) or (c)" is
		// wrapped because its outer brackets close early.
		assertEquals("a and ((b) or (c))", SQLHelper.appendExtraCond("a", "(b) or (c)"));
		// The bracket inside the quoted literal '(' is not counted when matching.
		assertEquals("a and ((b='(') or (c))", SQLHelper.appendExtraCond("a", "(b='(') or (c)"));
		assertEquals("b", SQLHelper.appendExtraCond(null, "b"));
		// An item that is neither a string nor a number is rejected with BusinessException.
		assertThrows(BusinessException.class, () -> SQLHelper.constract_field_in_condition("f", List.of(new Object()), null));
	}

	@Test
	void maintainsTheSchema() throws Exception {
		// Both names are dropped because a rerun may leave either one, depending on where it
		// stopped.
		dao.executeUpdate("drop table if exists sqlh_t");
		dao.executeUpdate("drop table if exists sqlh_u");
		dao.executeUpdate("create table sqlh_t (id varchar(10) not null, a int default 0, b varchar(10), constraint pk_sqlh primary key (id))");
		dao.executeUpdate("create index i_sqlh_b on sqlh_t (b)");
		// Field lookup ignores case: "A" and "B" find a and b, while zz is absent.
		assertTrue(SQLHelper.isExistField("sqlh_t", "A"));
		assertArrayEquals(new boolean[] { true, false, false }, SQLHelper.isExistFields("sqlh_t", "a", "B", "zz"));
		// Given the upper-case SQLH, the answer is the lower-case table name.
		assertEquals(List.of("sqlh_t"), SQLHelper.getTableNames("SQLH"));

		// The missing column zz does not stop a from being dropped.
		SQLHelper.dropTableFields("sqlh_t", "a", "zz");
		assertFalse(SQLHelper.isExistField("sqlh_t", "a"));
		assertTrue(SQLHelper.isExistField("sqlh_t", "b"));

		String objects = "select name from sysobjects where parent = 'SQLH_T'";
		// The count is taken before deletePKAndIndices, which has to leave no objects under the
		// table.
		assertEquals(3, column(objects).size());
		SQLHelper.deletePKAndIndices("sqlh_t");
		assertEquals(List.of(), column(objects));

		SQLHelper.renameTable("sqlh_t", "sqlh_u");
		assertEquals(List.of("sqlh_u"), SQLHelper.getTableNames("SQLH"));
		// The missing table in the list does not stop sqlh_u from being dropped.
		SQLHelper.dropTable("sqlh_missing", "sqlh_u");
		assertEquals(List.of(), SQLHelper.getTableNames("SQLH"));
	}

	@Test
	void schemaErrorsAreLoggedAndAnswered() throws Exception {
		// Every helper here meets a table that does not exist and answers false, all false or
		// nothing instead of throwing.
		assertFalse(SQLHelper.isExistField("sqlh_missing", "a"));
		assertArrayEquals(new boolean[2], SQLHelper.isExistFields("sqlh_missing", "a", "b"));
		SQLHelper.dropTableFields("sqlh_missing", "a");
		SQLHelper.dropConstraint("sqlh_missing", "a");
		SQLHelper.renameTable("sqlh_missing", "sqlh_other");
		assertEquals(List.of(), SQLHelper.getTableNames("SQLH_MISSING"));
	}

	@Test
	void deletesAComponentsMetadata() throws Exception {
		dao.executeUpdate("delete from md_component where id like 'sqlh%'");
		// The rows form a chain: component, then class, then property; enum values hang off the
		// enum class sqlhK1.
		dao.executeUpdate("insert into md_component (id, displayname) values ('sqlhC1','One'),('sqlhC2','Two')");
		dao.executeUpdate("insert into md_class (id, componentid, classtype) values ('sqlhK1','sqlhC1','enum'),('sqlhK2','sqlhC2','bean')");
		dao.executeUpdate("insert into md_property (id, classid) values ('sqlhP1','sqlhK1'),('sqlhP2','sqlhK2')");
		dao.executeUpdate("insert into md_enumvalue (enumid, enumvalue) values ('sqlhK1','1'),('sqlhK1','2')");
		// The second id matches nothing, so only sqlhC1 and the rows under it go, and every sqlhC2
		// row stays.
		SQLHelper.deleteMdByComponentId("sqlhC1", "sqlhNone");
		assertEquals(List.of("sqlhC2"), column("select id from md_component where id like 'sqlh%'"));
		assertEquals(List.of("sqlhK2"), column("select id from md_class where id like 'sqlh%'"));
		assertEquals(List.of("sqlhP2"), column("select id from md_property where id like 'sqlh%'"));
		// The count is read through Number because the driver picks the integer type returned.
		assertEquals(0L, ((Number) dao.executeQuery("select count(*) from md_enumvalue where enumid like 'sqlh%'",
				new ColumnProcessor())).longValue());
	}
}
