package fendetor.web.tree.Utils;

/**
 * Mirrors the TreeRowVO fields, but values and children are held here as strings.
 */
public class SyncTreeRows {
	//是否为叶子节点
	private boolean isleaf;
	//父节点的pk,无父子关系时为空
	private String pid;
	//当前节点的简称
	private String refcode;
	//当前节点的全称
	private String refname;
	//当前节点的主键
	private String refpk;
	//当前节点的数据行
	private String values;
	//子节点
	private String children;
}
