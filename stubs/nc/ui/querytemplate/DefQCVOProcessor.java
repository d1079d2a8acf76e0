// Stand-in for the platform's processor of user-defined template conditions: they take the names their org gave them.
package nc.ui.querytemplate;

import java.util.HashMap;
import java.util.Map;

import nc.vo.bd.userdefrule.UserdefitemVO;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.QueryTempletTotalVO;

public class DefQCVOProcessor {

	private Map<String, UserdefitemVO> attrpath_defvo_map = new HashMap<String, UserdefitemVO>();

	public void setAttrpath_Defvo_Map(Map<String, UserdefitemVO> map) {
		this.attrpath_defvo_map = map;
	}

	public Map<String, UserdefitemVO> getDPAttrpath_Defvo_Map() {
		return attrpath_defvo_map;
	}

	public void processNCCDefQCVOs(QueryTempletTotalVO totalVO) {
		if (totalVO.getConditionVOs() == null)
			return;
		for (QueryConditionVO vo : totalVO.getConditionVOs()) {
			UserdefitemVO item = attrpath_defvo_map.get(vo.getFieldCode());
			if (item != null && item.getShowname() != null)
				vo.setAttributeValue("field_name", item.getShowname());
		}
	}
}
