package fendetor.uap.tree.rule.discret;

/**
 * Maps an arbitrary node model object onto the fields a web tree needs: primary key, parent key,
 * code and display name.
 */
public interface ITreeCreateWebRule {
/**
 * 获得树节点父节点
 * @param discretmodel
 * @return
 */
	public String getPid(Object discretmodel);
/**
 * 获得树节点编码
 * @param discretmodel
 * @return
 */
public String getCode(Object discretmodel);
/**
 * 获得树节点显示名称
 * @param discretmodel
 * @return
 */
public String getName(Object discretmodel);
/**
 * 获得树节点主键
 * @param discretmodel
 * @return
 */
public String getPk(Object discretmodel);
}
