/*
 * Tests the web query template utility against template rows written to the database. The posted
 * conditions arrive either as a tree or as a flat list for simple mode, and the template is looked
 * up by its oid. The tests check the where SQL, its description, the query scheme's conditions,
 * paging and table joins, and which metas were used. They also cover org handling, templates bound
 * to a bean with user-defined names, and a missing template id. The session sets the user, group
 * and time zone that dates and user-defined names depend on.
 */
package fendetor.framework.web.querytemplet;

import static fendetor.framework.querytemplate.QTData.sql;
import static fendetor.framework.querytemplate.QTData.templateRows;
import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.vo.pub.BusinessRuntimeException;
import nc.vo.pub.query.ConditionVO;
import nc.vo.pubapp.query2.sql.process.QueryCondition;

import fendetor.dto.baseapp.querytree.dataformat.Condition;
import fendetor.dto.baseapp.querytree.dataformat.PageInfo;
import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;
import fendetor.dto.baseapp.querytree.dataformat.Value;
import fendetor.framework.querytemplate.candidate.Conditions;
import fendetor.framework.querytemplate.candidate.MetaDataCandidateType2;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;

class QueryTempletUtilsTest {

	@BeforeAll
	static void templates() throws Exception {
		// In template qtuP, pk_org is fixed with default o1, status is marked as not a condition
		// but as a default, and items.qty names the items table.
		templateRows("qtuP", "qtuF", null, "pk_org;5;=@in;o1;if_immobility = true", "code;0;=@like;", "amount;2;between@>;",
				"billdate;3;=@between@<@>;", "status;1;=;;is_condition = false, if_default = true", "items.qty;1;>@=;");
		// Template qtuM is bound to bean qtuBean, and vnote is flagged as not a metadata
		// condition.
		templateRows("qtuM", "qtuF", "qtuBean", "pk_org;5;=;", "def1;0;=;", "vnote;0;=;;if_notmdcondition = true");
		// Deleted before inserting, so rerunning the setup does not duplicate the bean's rows.
		sql("delete from md_property where classid = 'qtuBean'");
		sql("delete from md_class where id = 'qtuBean'");
		sql("insert into md_class (id, classtype, tablename) values ('qtuBean', 'bean', 'qtu_bill')");
		sql("insert into md_property (id, classid, name, datatype) values ('qtuP1', 'qtuBean', 'pk_org', 'String'), "
				+ "('qtuP2', 'qtuBean', 'def1', 'String')");
		// The merge on its key keeps the row unique on rerun; it names def1 "Colour" for group
		// qtuG, which the session sets below.
		sql("merge into userdef_item (beanid, propertyname, pk_org, showname) key (beanid, propertyname, pk_org) "
				+ "values ('qtuBean', 'def1', 'qtuG', 'Colour')");
	}

	@BeforeEach
	void session() {
		InvocationInfoProxy session = InvocationInfoProxy.getInstance();
		session.setUserId("qtuU");
		session.setGroupId("qtuG");
		session.setTimeZone("GMT+08:00");
	}

	@AfterEach
	void resetSession() {
		InvocationInfoProxy.getInstance().reset();
	}

	private static Condition cond(String field, String op, String first, String second) {
		Condition c = new Condition();
		c.setField(field);
		c.setOprtype(op);
		// The display text is the first value, which the description strings repeat.
		c.setDisplay(first);
		Value v = new Value();
		v.setFirstvalue(first);
		v.setSecondvalue(second);
		c.setValue(v);
		return c;
	}

	private static Condition group(String logic, Condition... conditions) {
		Condition c = new Condition();
		c.setLogic(logic);
		c.setConditions(new ArrayList<>(Arrays.asList(conditions)));
		return c;
	}

	/**
	 * Every posted query joins its top conditions with and and asks for 20 rows per page.
	 */
	private static QueryTreeFormatVO posted(String template, String type, Condition... conditions) {
		QueryTreeFormatVO vo = new QueryTreeFormatVO();
		vo.setOid(template);
		vo.setQuerytype(type);
		vo.setQuerycondition(new fendetor.dto.baseapp.querytree.dataformat.QueryCondition());
		vo.getQuerycondition().setLogic("and");
		vo.getQuerycondition().setConditions(new ArrayList<>(Arrays.asList(conditions)));
		PageInfo page = new PageInfo();
		page.setPageSize("20");
		vo.setPageInfo(page);
		return vo;
	}

	/**
	 * Converts a GMT+08:00 wall time to the JVM's zone, because the scheme holds date bounds in
	 * that zone; with a UTC JVM, at(0, 0, 0, 5) is 2024-03-04 16:00:00.
	 */
	private static String at(int hour, int minute, int second, int day) {
		return LocalDate.of(2024, 3, day).atTime(hour, minute, second).atZone(ZoneId.of("GMT+08:00"))
				.withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	@SuppressWarnings("unchecked")
	private static String all(IQueryScheme scheme) {
		// Sorting the flattened conditions makes the comparison independent of the map's order.
		return ((Map<String, QueryCondition>) scheme.get("all_condition")).values().stream()
				.map(c -> c.getFieldCode() + " " + c.getOperator() + " " + Arrays.toString(c.getValues())).sorted()
				.collect(Collectors.joining("; "));
	}

	private static Set<String> codes(Set<FilterMeta> metas) {
		return metas.stream().map(FilterMeta::getFieldCode).collect(Collectors.toSet());
	}

	@Test
	void postedConditionTreeGivesWhereSqlAndQueryScheme() {
		// The empty OR group and the unknown field nosuchfield are both left out of the where SQL.
		QueryTempletUtils utils = new QueryTempletUtils(posted("qtuP", "tree", cond("code", "=", "a,b", null),
				group("or", cond("amount", "between", "5", ""), cond("billdate", "=", "2024-03-05", null)), group("or"),
				cond("items.qty", ">", "2", null), cond("nosuchfield", "=", "x", null)));

		// amount between with an empty second value gives ">= 5"; the date is written in UFDate's
		// own text form.
		String where = "code in ('a','b') and (amount >= 5 or billdate = '" + new nc.vo.pub.lang.UFDate("2024-03-05")
				+ "') and items.qty > 2";
		assertEquals(where, utils.getWhereSql());
		assertEquals("CODE in a,b and (AMOUNT between 5 or BILLDATE = 2024-03-05) and ITEMS.QTY > 2", utils.getSqlDscrpt());
		IQueryScheme scheme = utils.getQueryScheme();
		assertEquals(where, scheme.getWhereSQLOnly());
		assertEquals(utils.getSqlDscrpt(), scheme.get("description"));
		assertEquals("20", scheme.get("recordInPage"));
		// A template not bound to a bean has no bean id and an empty from clause.
		assertNull(scheme.get("bean_id"));
		assertEquals("", scheme.getTableJoinFromWhereSQL().getFrom());
		// the fixed condition stays out of the posted tree but is among the scheme's filters; a date "=" spans its day
		assertEquals("amount between [5]; billdate between [" + at(0, 0, 0, 5) + ", " + at(23, 59, 59, 5)
				+ "]; code in [a, b]; items.qty > [2]; pk_org = [o1]", all(scheme));

		// Only posted fields the template knows count as used; in tree mode no meta is reported
		// unused.
		assertEquals(Set.of("code", "amount", "billdate", "items.qty"), codes(utils.getUsedFilterMetas()));
		assertEquals(Set.of(), utils.getUnusedFilterMetas());
		assertEquals(4, utils.getUsedFilterMetas_Filter_Map().size());
		assertEquals(Set.of("code"), utils.containField(List.of("code", "pk_org")));
		// Table names come from the prefix of dotted field codes, so items.qty gives items.
		assertEquals(Set.of("items"), utils.getUsedTableName());
		assertEquals(7, utils.getAllFilterMeta().size());

		utils.getQueryContext().getTempInfo().setAutoProcessPk_org(true);
		// Org processing adds nothing when no pk_org was posted.
		assertEquals(where, utils.getTableListFromWhereSQL().getWhere());
		QueryTempletUtils withOrg = new QueryTempletUtils(posted("qtuP", "tree", cond("pk_org", "=", "o2", null),
				cond("items.qty", ">", "2", null)));
		withOrg.getQueryContext().getTempInfo().setAutoProcessPk_org(true);
		// With pk_org posted, its value is added to the joined items table as items.pk_org.
		assertEquals("pk_org = 'o2' and items.qty > 2 AND items.pk_org = 'o2'", withOrg.getTableJoinFromWhereSQL().getWhere());
	}

	@Test
	void simpleModeTakesTheFlatConditionsIntoTheTemplatesFilters() {
		QueryTreeFormatVO vo = posted("qtuP", "simple");
		List<Conditions> flat = new ArrayList<>();
		for (String[] c : new String[][] { { "code", "=", "x,y", null }, { "amount", "between", "1", "9" },
				{ "status", "=", "1", null }, { "billdate", "=", "", null } }) {
			Conditions condition = new Conditions();
			condition.setField(c[0]);
			condition.setOprtype(c[1]);
			fendetor.framework.querytemplate.candidate.Value v = new fendetor.framework.querytemplate.candidate.Value();
			v.setFirstvalue(c[2]);
			v.setSecondvalue(c[3]);
			condition.setValue(v);
			flat.add(condition);
		}
		vo.setConditions(flat);
		QueryTempletUtils utils = new QueryTempletUtils(vo);

		// fixed and posted conditions; the logical one only as a logical condition
		assertEquals("pk_org = 'o1' and code in ('x','y') and amount between 1 and 9", utils.getWhereSql());
		ConditionVO[] logical = utils.getLogicalConditionVOs();
		assertEquals("status = 1", logical[0].getFieldCode() + " " + logical[0].getOperaCode() + " " + logical[0].getValue());
		assertEquals(List.of("pk_org", "code", "amount", "status"),
				Arrays.stream(utils.getGeneralCondtionVOs()).map(ConditionVO::getFieldCode).toList());
		// unused: those without a value, the fixed condition's plain copy too
		assertEquals(Set.of("billdate", "items.qty", "pk_org"), codes(utils.getUnusedFilterMetas()));
		// One map entry for each of the three unused metas.
		assertEquals(3, utils.getUnusedFilterMetas_Filter_Map().size());
		assertEquals("20", utils.getQueryScheme().get("recordInPage"));
	}

	@Test
	void metadataTemplateNamesUserDefinedItemsAndTakesTheBeansTable() {
		QueryTempletUtils utils = new QueryTempletUtils(posted("qtuM", "tree", cond("def1", "=", "red", null),
				cond("vnote", "=", "n", null)));
		assertInstanceOf(MetaDataCandidateType2.class, utils.getCandidate());
		assertEquals("def1 = 'red' and vnote = 'n'", utils.getWhereSql());
		// def1 is described by its user-defined name Colour, and vnote by its upper-cased field
		// code.
		assertEquals("Colour = red and VNOTE = n", utils.getSqlDscrpt());
		IQueryScheme scheme = utils.getQueryScheme();
		assertEquals("qtuBean", scheme.get("bean_id"));
		// The bean's table appears with an alias of the same name, and the root path "." maps to
		// it.
		assertEquals("qtu_bill qtu_bill", scheme.getTableJoinFromWhereSQL().getFrom());
		assertEquals("qtu_bill", scheme.getTableJoinFromWhereSQL().getTableAliasByAttrpath("."));
	}

	@Test
	void webTemplateInfoAndMissingTemplateId() {
		QueryTemplateInfo4Web info = new QueryTemplateInfo4Web();
		info.setOid("qtuP");
		Conditions code = new Conditions();
		code.setField("code");
		code.setOprtype("like");
		code.setValue(new fendetor.framework.querytemplate.candidate.Value());
		code.getValue().setFirstvalue("ab");
		info.setConditions(List.of(code));
		// like wraps the value in % on both sides.
		assertEquals("code like '%ab%'", new QueryTempletUtils(info).getWhereSql());

		BusinessRuntimeException e = assertThrows(BusinessRuntimeException.class, () -> new QueryTempletUtils(posted(null, "tree")));
		// A posted query without a template id fails with this message id.
		assertEquals("00020001-0484", e.getMessage());
	}
}
