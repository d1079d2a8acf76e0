/*
 * Builds a three-level tree from a list of SuperVO rows: each row becomes a leaf under a module
 * node. Each module node goes under the preset or the custom category node, chosen by the last six
 * characters of its parent id. The two category nodes come from iniDataMap; those with pid "ROOT"
 * end up under the supplied root, or at the top of the result rows when there is no root. Calls
 * run in order: construct, iniDataMap, optionally initModuleMap, buildRowObj (repeatable after
 * addNewTreeInfo), then createTreeMenus, then getTreeDatavo or changeForJSON. Every node waits in
 * dataMap until createTreeMenus links them.
 */
package fendetor.pubitf.baseapp.prealertbase.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.bs.logging.Logger;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.SuperVO;

/**
 * 
 * <b> 数据结构：
 * [{rows:[
 *         {
 *             &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;pid:"Parent",
 *             &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;code:"code2",
 *             &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;value:"value",
 *             &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;id:"id",
 *             &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;children:[],
 *             &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;isleaf:true
 *         },
 *         x
 *         ]
 * }]
 * </b> 
 *
 */
public class BuildPrealertTreeVO {

  private TreeRowMetaVO treeRowMetaVO;

  private List<? extends SuperVO> list;

  private Class clazz;

  private TreeRowVO root;

  /**
   * Module code to display name. Codes missing from this map are named through the language
   * resources instead.
   */
  private Map<String, String> systemNameMap = new HashMap<String, String>();

  /**
   * Holds the category nodes under "PRESET" and "CUSTOM", module nodes under their full uppercased
   * parent id, and row nodes under their refpk. A later put with the same key replaces the earlier
   * node.
   */
  private Map<String, TreeRowVO> dataMap = new HashMap<>();

  private TreeDataVO treeDatavo = new TreeDataVO();

  /**
   * 构造方法
   * @param treeRowMetaVO 树层级vo
   * @param list 辅助查询的返回值（一般是绑定实体），给入一个List
   * @param clazz 辅助查询的实体class
   * @param root 根节点
   */
  public BuildPrealertTreeVO(TreeRowMetaVO treeRowMetaVO, List<? extends SuperVO> list, Class clazz,
      TreeRowVO root) {
    super();
    this.treeRowMetaVO = treeRowMetaVO;
    this.list = list;
    this.clazz = clazz;
    this.root = root;
  }

  /**
   * 初始数据，需要分类好的先做
   * 
   * @param presetTree
   * @param customTree
   */
  public void iniDataMap(TreeRowVO presetTree, TreeRowVO customTree) {
    // Must run before createTreeMenus, which reads the "CUSTOM" entry. The keys let module nodes
    // find their category node as a parent.
    this.dataMap.put("PRESET", presetTree);
    this.dataMap.put("CUSTOM", customTree);
  }

  /**
   * 此处给入模块名与模块编号
   * @param systemNameMap
   */
  public void initModuleMap(Map<String, String> systemNameMap) {
    this.systemNameMap = systemNameMap;
  }

  /**
   * 循环规则
   */
  public void buildRowObj() {
    // A null list adds nothing. An IllegalArgumentException from any row is logged and ends the
    // loop, so the rows after it are skipped.
    if (list != null) {

      try {
        // 遍历list
        for (Object o : list) {
          assembleVO(o);
        }
      } catch (IllegalArgumentException e) {
        Logger.error(e.getMessage(), e);
      }
    }
  }

  /**
   * 方法用于拼接起vo
   *
   * @param o
   */
  public void assembleVO(Object o) {

    TreeRowVO treeRowVO = new TreeRowVO();
    // 此外取一个id用于索引处理
    String parentId = changeVO(o, treeRowMetaVO.getPidPropertyName());
    // A row without a parent id has no module or category to hang under, so it stays out of the tree.
    if (parentId == null) {
      return;
    }
    // The parent id must be at least six characters long, or the substring calls below throw
    // StringIndexOutOfBoundsException. That is not an IllegalArgumentException, so buildRowObj
    // does not catch it.
    treeRowVO.setPid(parentId.toUpperCase());
    treeRowVO.setRefcode(changeVO(o, treeRowMetaVO.getRefcodePropertyName()));
    treeRowVO.setRefname(changeVO(o, treeRowMetaVO.getRefnamePropertyName()));
    treeRowVO.setRefpk(changeVO(o, treeRowMetaVO.getRefpkPropertyName()));
    treeRowVO.setId(changeVO(o, treeRowMetaVO.getRefpkPropertyName()));

    String name = null;
    String pid = null;

    // pid的末6位为分类（PRESET或其他），其余为所属模块
    String belong_system = treeRowVO.getPid().substring(0, treeRowVO.getPid().length() - 6);
    // Example: parent id "abcpreset" becomes "ABCPRESET", giving module "ABC" and category
    // "PRESET". Any other six-character suffix puts the module node under "CUSTOM".
    String category = treeRowVO.getPid().substring(treeRowVO.getPid().length() - 6);

    if (!this.systemNameMap.containsKey(belong_system)) {

      // 此处取模块名称的方式可以根据模块个体情况再做优化
      name = NCLangRes4VoTransl.getNCLangRes().getString("funcode", belong_system,
          "M" + belong_system);
    } else {
      name = systemNameMap.get(belong_system);
    }

    if ("PRESET".equals(category)) {
      // 判断是预设还是自定义
      pid = "PRESET";
    } else {
      pid = "CUSTOM";
    }

    // The node is keyed by the full parent id, suffix included, so one module with both a preset
    // and a custom suffix gets two module nodes, one under each category.
    TreeRowVO treeRowVO1 = new TreeRowVO();
    treeRowVO1.setPid(pid);
    treeRowVO1.setRefcode(belong_system);
    treeRowVO1.setRefname(name);
    treeRowVO1.setRefpk(treeRowVO.getPid());
    treeRowVO1.setId(treeRowVO.getPid());
    dataMap.put(treeRowVO.getPid(), treeRowVO1);
    dataMap.put(treeRowVO.getRefpk(), treeRowVO);

  }

  /**
   * Returns String.valueOf of the getter's result, or null if o is null, the getter returns null,
   * or the lookup or call fails; any failure is logged. PropertyDescriptor needs a standard getter
   * and setter on clazz.
   */
  public String changeVO(Object o, String propertyName) {
    String value = null;
    if (o != null) {
      try {
        // bean属性操作工具类
        PropertyDescriptor pd = new PropertyDescriptor(propertyName, clazz);

        // 获得get方法
        Method getMethod = pd.getReadMethod();
        try {
          value = getMethod.invoke(o) != null ? String.valueOf(getMethod.invoke(o)) : null;
        } catch (IllegalAccessException e) {
          Logger.error(e.getMessage(), e);
        } catch (IllegalArgumentException e) {
          Logger.error(e.getMessage(), e);
        } catch (InvocationTargetException e) {
          Logger.error(e.getMessage(), e);
        }
      } catch (IntrospectionException e) {
        Logger.error(e.getMessage(), e);
      }
    }

    return value;
  }

  /**
   * 构建多级子树
   * 
   * @throws Exception
   */
  public void createTreeMenus() throws Exception {
    if (null != dataMap && !dataMap.isEmpty()) {
      Set<Map.Entry<String, TreeRowVO>> entrySet = dataMap.entrySet();
      for (Map.Entry<String, TreeRowVO> entry : entrySet) {
        TreeRowVO menu = entry.getValue();
        //find parent
        if ("ROOT".equals(menu.getPid())) {
          if (this.root != null) {
            if (this.root.getChildren() == null) {
              this.root.setChildren(new ArrayList<TreeRowVO>());
            }
            this.root.getChildren().add(menu);
            // 根节点不是叶子节点
            this.root.setIsleaf(false);
          } else {
            this.treeDatavo.getRows().add(menu);
          }
          continue;
        }

        // 如果没有子节点，设置子节点集合
        if (dataMap.get(menu.getPid()).getChildren() == null) {
          dataMap.get(menu.getPid()).setChildren(new ArrayList<TreeRowVO>());
        }

        // 在子节点集合内放入该节点
        dataMap.get(menu.getPid()).getChildren().add(menu);
        // 父节点不是叶子节点
        dataMap.get(menu.getPid()).setIsleaf(false);

      }
    }
    // 自定义节点没有子节点时，将其设置为叶子节点
    if (dataMap.get("CUSTOM").getChildren() == null) {
      dataMap.get("CUSTOM").setIsleaf(true);
    }
    // With a root, the rows hold only the root, and the category nodes sit beneath it.
    if (this.root != null) {
      this.treeDatavo.getRows().add(this.root);
    }
  }

  /**
   * 获取树数据
   * @return
   */
  public TreeDataVO getTreeDatavo() {
    return treeDatavo;
  }

  /**
   * 把数组树转换成JSONTree
   * @return
   */
  public JSONObject changeForJSON() {
    // Serializes with fastjson and parses the text back, giving a JSONObject keyed by TreeDataVO's
    // bean properties.
    String jsonStr = JSON.toJSONString(this.treeDatavo);
    return JSON.parseObject(jsonStr);
  }

  /**
   * 用于增加新构建的信息
   * 
   * @param treeRowMetaVO
   * @param list
   * @param clazz
   */
  public void addNewTreeInfo(TreeRowMetaVO treeRowMetaVO, List<? extends SuperVO> list,
      Class clazz) {
    // Only the source list, meta and class change. dataMap, including the category nodes, the root
    // and the module map all stay, so the next buildRowObj adds to the same tree.
    this.treeRowMetaVO = treeRowMetaVO;
    this.list = list;
    this.clazz = clazz;
  }
}
