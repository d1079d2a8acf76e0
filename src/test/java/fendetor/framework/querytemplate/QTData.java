package fendetor.framework.querytemplate;

import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.QueryTempletTotalVO;
import nc.vo.pub.query.QueryTempletVO;

/** Template VOs as the template service hands them out. */
public class QTData {

	/** A used condition; flags: "must", "fix", "logic" (not a where condition), "unused". */
	public static QueryConditionVO cond(String code, int type, String ops, String dflt, String... flags) {
		String f = String.join(",", flags);
		QueryConditionVO vo = new QueryConditionVO();
		Object[] kv = { "field_code", code, "field_name", code.toUpperCase(), "data_type", type, "opera_code", ops,
				"value", dflt, "if_used", !f.contains("unused"), "if_order", false, "if_must", f.contains("must"),
				"if_immobility", f.contains("fix"), "is_condition", !f.contains("logic") };
		for (int i = 0; i < kv.length; i += 2)
			vo.setAttributeValue((String) kv[i], kv[i + 1]);
		return vo;
	}

	public static QueryTempletTotalVO template(String metaclass, QueryConditionVO... conds) {
		QueryTempletVO head = new QueryTempletVO();
		head.setAttributeValue("pk_query_templet", "T" + System.nanoTime());
		head.setAttributeValue("metaclass", metaclass);
		head.setAttributeValue("ismetadata", metaclass != null);
		for (QueryConditionVO c : conds)
			c.setAttributeValue("from_metadata", metaclass != null);
		QueryTempletTotalVO total = new QueryTempletTotalVO();
		total.setTempletVO(head);
		total.setConditionVOs(conds);
		return total;
	}
}
