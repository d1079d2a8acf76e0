/*
 * Turns an array of org records into nested tree rows, putting each row under the row whose key
 * equals its parent key. The protected getters choose each row's key, parent, code, label and
 * payload, so a subclass can change them without touching the linking in getTree.
 */
package fendetor.web.riart.role.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import nc.vo.org.OrgByAssignVO;

import fendetor.web.tree.Utils.TreeRowVO;

public class OrgByAssignVOWapper {

	private final OrgByAssignVO[] objs;

	/**
	 * getTree builds the front-end tree of these orgs.
	 */
	public OrgByAssignVOWapper(OrgByAssignVO[] objs) {
		super();
		this.objs = objs;
	}
	protected String getId(OrgByAssignVO t) {
		return t.getPrimaryKey();
	}
	protected String getName(OrgByAssignVO t) {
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
	/**
	 * The top rows (whose parent is not among the orgs), each with its children under it.
	 */
	public List<Object> getTree() {
		// Insertion order keeps the top rows and each child list in array order, and a repeated
		// key replaces the earlier row.
		Map<String, TreeRowVO> rows = new LinkedHashMap<String, TreeRowVO>();
		for (OrgByAssignVO t : objs) {
			TreeRowVO row = new TreeRowVO();
			row.setRefpk(getId(t));
			row.setPid(getPid(t));
			row.setRefcode(getInnercode(t));
			row.setRefname(getName(t));
			row.setValues(new JSONObject(getData(t)));
			rows.put(row.getRefpk(), row);
		}
		List<Object> tree = new ArrayList<Object>();
		for (TreeRowVO row : rows.values()) {
			// A null or unmatched parent key makes the row a top row; for example, A with no
			// parent and C whose parent is absent both land in the returned list, while B under A
			// goes into A's children.
			TreeRowVO parent = row.getPid() == null ? null : rows.get(row.getPid());
			if (parent == null) {
				tree.add(row);
				continue;
			}
			if (parent.getChildren() == null)
				parent.setChildren(new ArrayList<TreeRowVO>());
			parent.getChildren().add(row);
			parent.setIsleaf(false);
		}
		return tree;
	}

}
