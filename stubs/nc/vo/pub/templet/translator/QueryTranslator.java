// Stand-in for the platform's template translator: condition names with a resource id take its text.
package nc.vo.pub.templet.translator;

import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.QueryTempletTotalVO;

public class QueryTranslator {

	public static void translate(QueryTempletTotalVO totalVO) {
		if (totalVO.getConditionVOs() == null)
			return;
		for (QueryConditionVO vo : totalVO.getConditionVOs()) {
			String resid = (String) vo.getAttributeValue("resid");
			if (resid != null && !resid.isEmpty())
				vo.setAttributeValue("field_name", NCLangRes4VoTransl.getNCLangRes().getString("querytemplate",
						(String) vo.getAttributeValue("field_name"), resid));
		}
	}
}
