/*
 * Row of a front-end tree: a node's key, parent key, code, name and data row, with child rows
 * nested in children, so a whole tree hangs from its roots. Plain getters and setters only; isleaf
 * starts true, so a row counts as a leaf until a caller sets it false.
 */
package fendetor.web.tree.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * 前端树的行数据
 */
public class TreeRowVO {
	//是否为叶子节点
	private boolean isleaf = true;
	//父节点的pk,无父子关系时为空
	private String pid;
	//当前节点的简称
	private String refcode;
	//当前节点的全称
	private String refname;
	//当前节点的主键
	private String refpk;
	//当前节点的数据行
	private JSONObject values;
	//子节点
	private List<TreeRowVO> children;

	/**
	 * Named isIsleaf because the field is isleaf, so bean introspection sees a property called
	 * isleaf.
	 */
	public boolean isIsleaf() {
		return isleaf;
	}

	public void setIsleaf(boolean isleaf) {
		this.isleaf = isleaf;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getRefcode() {
		return refcode;
	}

	public void setRefcode(String refcode) {
		this.refcode = refcode;
	}

	public String getRefname() {
		return refname;
	}

	public void setRefname(String refname) {
		this.refname = refname;
	}

	public String getRefpk() {
		return refpk;
	}

	public void setRefpk(String refpk) {
		this.refpk = refpk;
	}

	public JSONObject getValues() {
		return values;
	}

	public void setValues(JSONObject values) {
		this.values = values;
	}

	/**
	 * Null until a caller sets it; nothing here fills it from the rows' pid values.
	 */
	public List<TreeRowVO> getChildren() {
		return children;
	}

	public void setChildren(List<TreeRowVO> children) {
		this.children = children;
	}
}
