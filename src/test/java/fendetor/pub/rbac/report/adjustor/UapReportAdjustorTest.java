/*
 * Tests the report adjustor and its condition processor, which turn a posted web query scheme or a
 * drill row into a SQL where part for the report. The where text is the condition's user object;
 * the condition VOs are also left in the shared context. Each test builds a small AnaReportModel
 * whose extend-area cells carry field formats, plus a MapContext holding the report's search
 * items. The processor comes from the adjustor only after doReportAdjust and doAreaAdjust have run
 * on that context and model. The session's user and group are set before each test and reset after
 * it, so no test sees another's session.
 */
package fendetor.pub.rbac.report.adjustor;

import static fendetor.framework.querytemplate.QTData.templateRows;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ufida.dataset.IContext;
import com.ufida.iufo.table.exarea.ExtendAreaCell;
import com.ufida.iufo.table.exarea.ExtendAreaModel;
import com.ufida.report.anareport.anaratio.CalRatioField;
import com.ufida.report.anareport.base.BaseSearchTemplateCondition;
import com.ufida.report.anareport.base.BaseSearchTemplateConditionItem;
import com.ufida.report.anareport.base.FreeReportDrillParam;
import com.ufida.report.anareport.base.FreeReportDrillParam.DrillRule;
import com.ufida.report.anareport.base.FreeReportDrillParam.RowData;
import com.ufida.report.anareport.base.FreeReportDrillParam.TraceData;
import com.ufida.report.anareport.data.DataValue;
import com.ufida.report.anareport.model.AnaRepField;
import com.ufida.report.anareport.model.AnaReportModel;
import com.ufida.report.anareport.model.CombineField;
import com.ufida.report.anareport.model.FieldCountDef;
import com.ufsoft.table.AreaPosition;
import com.ufsoft.table.CellPosition;
import com.ufsoft.table.CellsModel;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.rbac.report.ReportQueryCondition;
import nc.itf.iufo.freereport.extend.IQueryCondition;
import nc.itf.iufo.freereport.extend.IQueryConditionProcessor;
import nc.pub.smart.metadata.Field;
import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.vo.pub.query.ConditionVO;

import fendetor.dto.baseapp.querytree.dataformat.Condition;
import fendetor.dto.baseapp.querytree.dataformat.QueryCondition;
import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;
import fendetor.dto.baseapp.querytree.dataformat.Value;
import fendetor.framework.web.querytemplet.QueryTempletUtils;

class UapReportAdjustorTest {

	/** The report engine's context, which it hands to the adjustor. */
	static class MapContext implements IContext {
		/**
		 * The backing store for getAttribute and setAttribute; a key that was never set reads as
		 * null, and setting a key again replaces its value.
		 */
		final Map<String, Object> attributes = new HashMap<>();

		public Object getAttribute(String key) {
			return attributes.get(key);
		}

		public void setAttribute(String key, Object value) {
			attributes.put(key, value);
		}
	}

	@BeforeAll
	static void template() throws Exception {
		// Stores the query template rows once for the class; the template id "rpt8T" is the oid
		// that scheme() posts, and the items name the pk_role and code fields.
		templateRows("rpt8T", "rpt8F", null, "pk_role;0;=@in;", "code;0;=@like;");
	}

	@BeforeEach
	void session() {
		InvocationInfoProxy.getInstance().setUserId("rpt8U");
		InvocationInfoProxy.getInstance().setGroupId("rpt8G");
	}

	@AfterEach
	void resetSession() {
		// Clears the user and group ids set in session(), so state left by one test cannot reach
		// the next.
		InvocationInfoProxy.getInstance().reset();
	}

	/** The query scheme the web query condition gives against the stored template. */
	private static IQueryScheme scheme() {
		// A single tree-query condition, pk_role = "r1,r2". Its value is the whole comma-joined
		// string, and the processor later splits it into an in-list.
		Condition c = new Condition();
		c.setField("pk_role");
		c.setOprtype("=");
		c.setDisplay("r1,r2");
		c.setValue(new Value());
		c.getValue().setFirstvalue("r1,r2");
		QueryTreeFormatVO posted = new QueryTreeFormatVO();
		posted.setOid("rpt8T");
		posted.setQuerytype("tree");
		posted.setQuerycondition(new QueryCondition());
		posted.getQuerycondition().setLogic("and");
		posted.getQuerycondition().setConditions(new ArrayList<>(List.of(c)));
		// Converting the posted VO against the stored template yields the scheme whose "filters"
		// the test counts against the condition VOs.
		return new QueryTempletUtils(posted).getQueryScheme();
	}

	/** A report whose one extend area holds the given field formats in a row, and one cell without a format. */
	private static AnaReportModel report(AnaRepField... formats) {
		CellsModel cells = new CellsModel();
		for (int i = 0; i < formats.length; i++)
			cells.setBsFormat(new CellPosition(0, i), "AnaRepFieldInfo", formats[i]);
		// The area runs from column 0 to column formats.length inclusive, so with two formats it
		// spans three cells and the last one has no format.
		AreaPosition area = new AreaPosition(new CellPosition(0, 0), new CellPosition(0, formats.length));
		return new AnaReportModel(new ExtendAreaModel(new ExtendAreaCell(area, cells)));
	}

	private static MapContext context(String... items) {
		List<BaseSearchTemplateConditionItem> list = new ArrayList<>();
		// Items are read in triples of field, operator and value; for example ("pk_role", "=",
		// "r1,r2") becomes one condition item. A count that is not a multiple of three overruns
		// the array.
		for (int i = 0; i < items.length; i += 3)
			list.add(new BaseSearchTemplateConditionItem(items[i], items[i + 1], items[i + 2]));
		MapContext context = new MapContext();
		// The processor reads the report's search items from this context key.
		context.setAttribute("FreeReport_All_Condition", new BaseSearchTemplateCondition(list));
		return context;
	}

	@Test
	void webSchemeGivesItsWhereSqlAndConditionVOs() {
		AnaReportModel model = report(new AnaRepField(new Field("pk_role", Types.VARCHAR), 0, null));
		// The second item, code like " ", is blank, so only pk_role shows up in the where text
		// that is asserted below.
		MapContext context = context("pk_role", "=", "r1,r2", "code", "like", " ");
		UapReportAdjustor adjustor = new UapReportAdjustor();
		adjustor.doReportAdjust(context, model);
		adjustor.doAreaAdjust(context, "area1", null, model);
		IQueryConditionProcessor processor = adjustor.getConditionProcessor(context, model);
		IQueryScheme scheme = scheme();

		IQueryCondition condition = processor.doQueryByWebScheme(context, model, scheme);

		// "r1,r2" is split into two quoted values inside one in-clause.
		assertEquals("pk_role in ('r1','r2')", condition.getUserObject());
		assertNull(condition.getDescriptors());
		ConditionVO[] vos = ((ReportQueryCondition) condition).getConditionVOs();
		// There is one condition VO for each filter in the scheme, so the array length follows the
		// posted conditions and not the report's search items.
		assertEquals(((IFilter[]) scheme.get("filters")).length, vos.length);
		assertEquals("pk_role", vos[0].getFieldCode());
		assertEquals("r1,r2", vos[0].getValue());
		// The processor stores the same array instance in the context under this key, not a copy
		// of it.
		assertSame(vos, context.getAttribute("freereport_querycondition_vos"));
		assertEquals(true, context.getAttribute("isWeb"));
	}

	/** The generator types each value by the data type found for its field: a numeric one refuses a non-number. */
	private static void query(AnaReportModel model, String field, String value) {
		// A fresh processor is used with no adjust calls; the field's type is looked up in the
		// model passed here.
		new UapReportConditionProcessor().doQueryByWebScheme(context(field, "=", value), model, scheme());
	}

	@Test
	void dataTypesComeFromTheReportFields() {
		Field amount = new Field("amount", Types.DECIMAL);
		AnaReportModel model = report(new AnaRepField(amount, 0, null),
				new AnaRepField(new CombineField("combo", Types.INTEGER, new Field("org", Types.INTEGER),
						new Field("qty", Types.INTEGER)), 0, null),
				new AnaRepField(new CalRatioField("ratio", Types.DOUBLE, new AnaRepField(new Field("price", Types.DOUBLE), 0,
						null)), 0, null),
				new AnaRepField(null, 2, new FieldCountDef(new Field("cnt", Types.INTEGER), null)),
				new AnaRepField(null, 12, new FieldCountDef(new Field("cnt2", Types.INTEGER), new Field("rng", Types.VARCHAR))),
				new AnaRepField(null, 14, new FieldCountDef(new Field("cnt3", Types.VARCHAR), new Field("rng3", Types.BIGINT))));

		// A decimal field accepts each part of a comma-joined list, here 1.5 and 2.
		query(model, "amount", "1.5,2");
		// Each listed field is numeric once its type is resolved (directly, inside a combined
		// field, under a ratio field, or as a count's main field), so "x" throws. The field name
		// is the assertion message.
		for (String field : Arrays.asList("amount", "org", "qty", "price", "cnt", "cnt3"))
			assertThrows(NumberFormatException.class, () -> query(model, field, "x"), field);
		// blank values are skipped; a field not in the report (type -1), a combined field's own name, a ratio field's
		// own name, and a count's main field replaced by its text range field are text
		for (String value : new String[] { null, "", "  " })
			query(model, "amount", value);
		for (String field : Arrays.asList("nofield", "combo", "ratio", "cnt2", "rng3"))
			query(model, field, "x");
	}

	private static Object drill(String rule, Object value) {
		// The same value goes under both pk_role and respcode, so either drill rule finds its key
		// in the row.
		Map<String, Object> row = new HashMap<>();
		row.put("pk_role", value);
		row.put("respcode", value);
		FreeReportDrillParam param = new FreeReportDrillParam(new DrillRule(rule), new TraceData(new RowData(row)));
		return new UapReportAdjustor().getConditionProcessor(new MapContext(), report())
				.doQueryByWebDrill(new MapContext(), report(), param).getUserObject();
	}

	@Test
	void drillRulesGiveWhereSql() {
		// A single quote inside a value is doubled in the SQL literal: r'1 becomes 'r''1'.
		assertEquals("( pk_role = 'r1')", drill("detailToRoleResp", "r1"));
		assertEquals("( pk_role = 'r''1')", drill("detailToRoleResp", "r'1"));
		assertEquals("( code = 'c1')", drill("detailToRespRole", "c1"));
		// A DataValue in the row is unwrapped to its text before quoting, which gives 'c''2'.
		assertEquals("( code = 'c''2')", drill("detailToRespRole", new DataValue("c'2")));
		// A rule the processor does not know yields a condition whose user object is null.
		assertNull(drill("other", "c1"));
	}
}
