/*
 * Builds a front-end tree from a list of beans, reading each bean's key, parent, code and name
 * through reflection with the property names held in a TreeRowMetaVO. The calls must come in
 * order: buildRowObj (or assembleVO per bean) fills dataMap, createTreeMenus links the rows and
 * fills treeDatavo, and getTreeDatavo, getData or changeForJSON then read the result. Rows without
 * a found parent go under the optional root node, or become top rows when there is no root.
 */
package fendetor.web.tree.Utils;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fendetor.framework.core.exception.ExceptionUtils;

import org.json.JSONObject;

public class BuildSimpleAppTreeVO {
	private TreeRowMetaVO treeRowMetaVO;
	private List<? extends Object> list;
	private Class clazz;
	private TreeRowVO root;
	/**
	 * Rows are keyed by primary key in a HashMap, so children and top rows are not linked in list
	 * order, and a repeated key keeps only the last row.
	 */
	private Map<String, TreeRowVO> dataMap = new HashMap<String, TreeRowVO>();
	private TreeDataVO treeDatavo = new TreeDataVO();
	public BuildSimpleAppTreeVO(TreeRowMetaVO treeRowMetaVO,List<? extends Object> list,Class clazz,TreeRowVO root){
		this.treeRowMetaVO = treeRowMetaVO;
		this.list = list;
		this.clazz = clazz;
		this.root = root;
	}
	/**
	 * 构建前端所需的树结构的行元数据和行数据
	 * 行元数据：treeRowMetaVO,主要内容包括父子关系节点的pid,当前节点的三元
	 * 行数据:vo集合list
	 * 
	 */
	public void buildRowObj(){
		if(list!=null){
			try {
				for (Object o : list) {
					assembleVO(o);
				}
			} catch (IllegalArgumentException e) {
				ExceptionUtils.wrapException(e);
			}
		}
	}

	/**
	 * 为每个节点赋值，并将其加入到dataMap中
	 * @param o 用户传过来的vo
	 * @return 赋值完的行数据对象treeRowVO
	 */
	public TreeRowVO assembleVO(Object o){
		TreeRowVO treeRowVO = new TreeRowVO();
		treeRowVO.setPid(this.changeVO(o,treeRowMetaVO.getPidPropertyName()));
		treeRowVO.setRefcode(this.changeVO(o,treeRowMetaVO.getRefcodePropertyName()));
		treeRowVO.setRefname(this.changeVO(o,treeRowMetaVO.getRefnamePropertyName()));
		treeRowVO.setRefpk(this.changeVO(o,treeRowMetaVO.getRefpkPropertyName()));
		// The whole bean is turned into JSON built from its public getters.
		treeRowVO.setValues(new JSONObject(o));
		dataMap.put(treeRowVO.getRefpk(), treeRowVO);
		return treeRowVO;
	}

	/**
	 *通过反射，根据属性名propertyName，来获取vo中属性名等于propertyName的属性值
	 * @param o 用户传过来的vo
	 * @param propertyName 属性名
	 * @return 属性值
	 */
	public String changeVO(Object o,String propertyName){
		String value = null;
		if (o != null) {
			try {
				// The property must have a standard getter and setter on clazz, or the
				// introspection fails.
				PropertyDescriptor pd = new PropertyDescriptor(propertyName, clazz);
				Method getMethod = pd.getReadMethod();
				// A non-null result becomes text via String.valueOf, so an Integer 5 gives "5"; a
				// null getter result leaves the value null.
				value = getMethod.invoke(o)!=null ? String.valueOf(getMethod.invoke(o)):null;
			} catch (IntrospectionException e) {
				ExceptionUtils.wrapException(e);
			} catch (IllegalAccessException e) {
				ExceptionUtils.wrapException(e);
			} catch (IllegalArgumentException e) {
				ExceptionUtils.wrapException(e);
			} catch (InvocationTargetException e) {
				ExceptionUtils.wrapException(e);
			}
		}
		return value;
	}

	/**
	 * 封装数据为前端所需格式
	 */
	public void createTreeMenus(){
		if(null != dataMap && !dataMap.isEmpty()){
			Set<Map.Entry<String, TreeRowVO>> entrySet = dataMap.entrySet();
			for(Map.Entry<String, TreeRowVO> entry:entrySet){
				TreeRowVO menu = entry.getValue();
				//父节点存在时挂到父节点下，否则挂到根节点下
				if(null !=menu.getPid()&&!"~".equals(menu.getPid())&&!"".equals(menu.getPid())
						&&dataMap.get(menu.getPid())!=null){
					if(dataMap.get(menu.getPid()).getChildren() == null)
						dataMap.get(menu.getPid()).setChildren(new ArrayList<TreeRowVO>());
					dataMap.get(menu.getPid()).getChildren().add(menu);
					dataMap.get(menu.getPid()).setIsleaf(false);
				}else{
					if (root != null) {
						if (root.getChildren() == null)
							root.setChildren(new ArrayList<TreeRowVO>());
						// The row's parent key is rewritten to the root's key so that it matches
						// where the row now hangs.
						menu.setPid(root.getRefpk());
						root.getChildren().add(menu);
						root.setIsleaf(false);
					}else{
						menu.setPid("root");
						treeDatavo.getRows().add(menu);
					}
				}
			}
		}
		// The root is appended even when dataMap is empty, so the result then holds only the root.
		if(root!=null)treeDatavo.getRows().add(root);
	}

	public TreeDataVO getTreeDatavo() {
		return treeDatavo;
	}
	public JSONObject changeForJSON(){
		return new JSONObject(treeDatavo);
	}
	public void setDataMap(Map<String, TreeRowVO> dataMap) {
		this.dataMap = dataMap;
	}
	public Map<String, TreeRowVO> getDataMap() {
		return dataMap;
	}
	public List<TreeRowVO> getData(){
		return treeDatavo.getRows();
	}
}
