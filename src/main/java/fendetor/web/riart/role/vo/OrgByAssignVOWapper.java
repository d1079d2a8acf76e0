package fendetor.web.riart.role.vo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.vo.org.OrgByAssignVO;

public class OrgByAssignVOWapper {

	/**
	 * The array argument is neither read nor stored, so getTree always returns null whatever is
	 * passed in.
	 */
	public OrgByAssignVOWapper(OrgByAssignVO[] objs) {
		super();
	}
	protected String getId(OrgByAssignVO t) {
		return t.getPrimaryKey();
	}
	protected String getName(OrgByAssignVO t) {
		// Display label is code and name joined by one space, e.g. code "01" and name "Sales" give
		// "01 Sales".
		return t.getCode()+" "+t.getName();
	}

	protected String getPid(OrgByAssignVO t) {
		return t.getPk_fatherorg();
	}
	protected String getInnercode(OrgByAssignVO t) {
		return t.getCode();
	}
	protected Map<String, Object> getData(OrgByAssignVO t) {
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("value", t);
		return map;
	}
	public List<Object> getTree() {
		  return null;
	}

}
