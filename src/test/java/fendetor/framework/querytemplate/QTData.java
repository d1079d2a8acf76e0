/*
 * Test fixtures for the query template: cond and template build value objects the way the template
 * service returns them, while sql and templateRows write qt_template and qt_condition rows for
 * code that loads templates from the database. templateRows deletes the id's rows before
 * inserting, so a test can rerun with the same id.
 */
package fendetor.framework.querytemplate;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.QueryTempletTotalVO;
import nc.vo.pub.query.QueryTempletVO;

/** Template VOs as the template service hands them out, and template rows for the service to read. */
public class QTData {

	/** A used condition; flags: "must", "fix", "logic" (not a where condition), "unused". */
	public static QueryConditionVO cond(String code, int type, String ops, String dflt, String... flags) {
		// Flags are joined and then checked by substring, so "unused" sets if_used false, "fix"
		// sets if_immobility, "must" sets if_must and "logic" sets is_condition false.
		String f = String.join(",", flags);
		QueryConditionVO vo = new QueryConditionVO();
		// Alternating attribute name and value pairs, applied two at a time by the loop below;
		// if_order is false for every condition built here.
		Object[] kv = { "field_code", code, "field_name", code.toUpperCase(), "data_type", type, "opera_code", ops,
				"default_value", dflt, "if_used", !f.contains("unused"), "if_order", false, "if_must", f.contains("must"),
				"if_immobility", f.contains("fix"), "is_condition", !f.contains("logic") };
		for (int i = 0; i < kv.length; i += 2)
			vo.setAttributeValue((String) kv[i], kv[i + 1]);
		return vo;
	}

	public static QueryTempletTotalVO template(String metaclass, QueryConditionVO... conds) {
		QueryTempletVO head = new QueryTempletVO();
		// A time-based id, so each built template gets its own key.
		head.setAttributeValue("pk_query_templet", "T" + System.nanoTime());
		head.setAttributeValue("metaclass", metaclass);
		// A null metaclass marks the head and every condition as not coming from metadata.
		head.setAttributeValue("ismetadata", metaclass != null);
		for (QueryConditionVO c : conds)
			c.setAttributeValue("from_metadata", metaclass != null);
		QueryTempletTotalVO total = new QueryTempletTotalVO();
		total.setTempletVO(head);
		total.setConditionVOs(conds);
		return total;
	}

	public static void sql(String sql, Object... values) throws Exception {
		SQLParameter parameter = new SQLParameter();
		for (Object value : values)
			parameter.addParam(value);
		new BaseDAO().executeUpdate(sql, parameter);
	}

	/** A template row and its conditions, each "code;type;ops;default[;column = value, ...]" (sequence as given). */
	public static void templateRows(String id, String funnode, String metaclass, String... conds) throws Exception {
		sql("delete from qt_condition where pk_templet = ?", id);
		sql("delete from qt_template where pk_query_templet = ?", id);
		sql("insert into qt_template (pk_query_templet, funnode, metaclass, ismetadata) values (?, ?, ?, ?)", id, funnode,
				metaclass, metaclass != null);
		for (int i = 0; i < conds.length; i++) {
			// A positive limit keeps trailing empty parts, so "code;0;=;" gives four parts with an
			// empty default, stored as null; a fifth part keeps any further semicolons.
			String[] c = conds[i].split(";", 5);
			// Condition keys are the template id plus the index, e.g. qtcT10 for the first
			// condition of qtcT1, and disp_sequence follows the given order.
			sql("insert into qt_condition (pk_query_condition, pk_templet, field_code, field_name, data_type, opera_code, "
					+ "default_value, disp_sequence) values (?, ?, ?, ?, ?, ?, ?, ?)", id + i, id, c[0], c[0].toUpperCase(),
					Integer.valueOf(c[1]), c[2], c[3].isEmpty() ? null : c[3], i);
			if (c.length > 4)
				sql("update qt_condition set " + c[4] + " where pk_query_condition = ?", id + i);
		}
	}
}
