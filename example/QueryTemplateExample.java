import java.util.ArrayList;
import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.jdbc.framework.SQLParameter;

import fendetor.dto.baseapp.querytree.dataformat.Condition;
import fendetor.dto.baseapp.querytree.dataformat.QueryCondition;
import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;
import fendetor.dto.baseapp.querytree.dataformat.Value;
import fendetor.framework.web.querytemplet.QueryTempletUtils;

/**
 * The library's central job: a web query condition against a stored query template, as its where clause.
 * Run: mvn -B -q -Pexample compile exec:java
 */
public class QueryTemplateExample {

	public static void main(String[] args) throws Exception {
		// The host's part: the request's session and a stored template with three conditions.
		InvocationInfoProxy session = InvocationInfoProxy.getInstance();
		session.setUserId("user1");
		session.setGroupId("group1");
		session.setTimeZone("GMT+08:00");
		BaseDAO dao = new BaseDAO();
		dao.executeUpdate("insert into qt_template (pk_query_templet, funnode) values ('EX1', 'sales')");
		// Each row fills the five placeholders in column order; opera_code lists the allowed
		// operators separated by "@".
		Object[][] conditions = { { "EX1a", "customer", "Customer", 0, "=@like" }, { "EX1b", "amount", "Amount", 2, ">@between" },
				{ "EX1c", "billdate", "Bill date", 3, "=@between" } };
		for (Object[] c : conditions) {
			SQLParameter p = new SQLParameter();
			for (Object v : c)
				p.addParam(v);
			dao.executeUpdate("insert into qt_condition (pk_query_condition, pk_templet, field_code, field_name, data_type, "
					+ "opera_code) values (?, 'EX1', ?, ?, ?, ?)", p);
		}

		// What the web page posts: customer is A01 or B02, and (amount over 100 or billed on 2024-03-05).
		QueryTreeFormatVO posted = new QueryTreeFormatVO();
		posted.setOid("EX1");
		posted.setQuerytype("tree");
		posted.setQuerycondition(new QueryCondition());
		posted.getQuerycondition().setLogic("and");
		// Field names must match field_code values inserted above; "A01,B02" is posted as one
		// value with a comma in it.
		posted.getQuerycondition().setConditions(List.of(condition("customer", "=", "A01,B02"),
				group("or", condition("amount", ">", "100"), condition("billdate", "=", "2024-03-05"))));

		// The oid "EX1" ties the posted tree to the rows inserted above, so they must exist before
		// the where clause is built.
		QueryTempletUtils utils = new QueryTempletUtils(posted);
		System.out.println("where:       " + utils.getWhereSql());
		System.out.println("description: " + utils.getQueryScheme().get("description"));
	}

	private static Condition condition(String field, String operator, String value) {
		Condition c = new Condition();
		c.setField(field);
		c.setOprtype(operator);
		// The display text is what a description shows; here it is the raw value.
		c.setDisplay(value);
		c.setValue(new Value());
		c.getValue().setFirstvalue(value);
		return c;
	}

	private static Condition group(String logic, Condition... conditions) {
		Condition c = new Condition();
		c.setLogic(logic);
		// Copied, because List.of gives an unmodifiable list.
		c.setConditions(new ArrayList<>(List.of(conditions)));
		return c;
	}
}
