/*
 * Edits query conditions directly on a QueryTree model, without a list of per-filter editors. The
 * filter editor manager is used only to produce a filter from a meta, and that filter goes
 * straight into the tree. Criteria going out and coming in are the model itself. setCriteria
 * replaces the model and calls nodeStructureChanged(null) on it. Values are set from display and
 * value strings. A comma-separated value becomes several value elements and turns an equality
 * filter into an "in" filter. Removal by field code finds the matching nodes by walking the tree
 * in preorder.
 */
package fendetor.framework.querytemplate.treeeditor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import nc.bs.logging.Logger;
import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.meta.IFilterMeta;
import nc.ui.querytemplate.operator.EqOperator;
import nc.ui.querytemplate.operator.IOperator;
import nc.ui.querytemplate.operator.OperatorFactory;
import nc.ui.querytemplate.querytree.QueryTree;
import nc.ui.querytemplate.querytree.QueryTree.QueryTreeNode;
import nc.ui.querytemplate.value.DefaultFieldValue;
import nc.ui.querytemplate.value.IFieldValueElement;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.query.RefResultVO;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.querytemplate.editor.DefaultCriteria;
import fendetor.framework.querytemplate.editor.ICriteria;
import fendetor.framework.querytemplate.editor.ICriteriaEditor;
import fendetor.framework.querytemplate.editor.IFilterEditor;
import fendetor.framework.querytemplate.editor.QueryConditionEditorContext;
import fendetor.framework.querytemplate.editor.VO2MetaConvertor;

import org.apache.commons.collections4.Predicate;

public class QueryTreeEditor implements ICriteriaEditor {

  /**
   * Replaced as a whole by setCriteria, so a tree taken from an earlier getCriteria is no longer
   * the one being edited.
   */
  private QueryTree model = new QueryTree();

  private QueryConditionEditorContext context = null;

  public QueryTreeEditor(QueryConditionEditorContext context) {
    this.context = context;
    initialize();
  }

  private void initialize() {
  }

  // 切换某一节点的逻辑运算符
  private void switchOperator(TreePath path) {
    this.model.switchOperator((DefaultMutableTreeNode) path.getLastPathComponent());
  }

  // 将子查询树移到根节点下
  @Override
  public QueryTreeNode addSubQueryTree(QueryTreeNode subtreeroot) {

    QueryTreeNode rootNode = (QueryTreeNode) this.model.getRoot();
    return this.model.moveNode(rootNode, subtreeroot);
  }

  /**
   * 高级面板添加过滤条件， 记录过滤条件添加信息
   */
  @Override
  public void addFilter(IFilterMeta meta) {
    // This overload sets isInnerAdd to false before adding; the field starts true, and the
    // two-argument overload leaves it as it is.
    isInnerAdd = false;
    addFilterHelper(null, meta, true);
  }

  /**
   * 添加过滤条件
   */
  public void addFilter(IFilterMeta meta, boolean showEditorDialog) {
    addFilterHelper(null, meta, showEditorDialog);
  }

  private boolean isInnerAdd = true;

  /**
   * 添加过滤条件的帮助方法
   */
  private void addFilterHelper(DefaultMutableTreeNode destNode, IFilterMeta meta,
      boolean showEditorDialog) {
    // Both addFilter overloads pass a null destNode, leaving placement to QueryTree.addFilter. The
    // editor made here only serves to obtain a new filter. Errors, including a limit breach from
    // checkAdd, are logged and swallowed.
    try {
      checkAdd(meta);
      IFilterEditor filterEditor =
          this.context.getFilterEditorManager().createFilterEditor(meta);
      IFilter filter = filterEditor.getFilter();
      this.model.addFilter(destNode, filter);
    } catch (Exception e) {
      Logger.error(e);
    }
  }

  private void checkAdd(IFilterMeta filterMeta) {
    // Only FilterMeta instances are checked against a limit; any other IFilterMeta is added
    // unchecked. With limit 1, a second filter with the same field code throws.
    if ((filterMeta instanceof FilterMeta)) {
      List<IFilter> filters = getFiltersByFieldCode(filterMeta.getFieldCode());
      int limit = ((FilterMeta) filterMeta).getLimit();
      if ((filters != null) && (filters.size() >= limit))
        throw new RuntimeException(NCLangRes4VoTransl.getNCLangRes().getStrByID("0020nccloud_pub_0",
            "00020001-0481")

            + filterMeta.getFieldName()
            + NCLangRes4VoTransl.getNCLangRes().getStrByID("0020nccloud_pub_0", "00020001-0482")
            + limit + NCLangRes4VoTransl.getNCLangRes().getStrByID("0020nccloud_pub_0", "00020001-0483"));
    }
  }

  public void removeNode(QueryTreeNode node) {
    // Null is ignored, so a lookup result can be passed in directly.
    if (node == null) {
      return;
    }
    this.model.removeNode(node);
  }

  private QueryTreeNode moveNode(QueryTreeNode dest, QueryTreeNode subject) {
    return this.model.moveNode(dest, subject);
  }

  /**
   * 获得查询条件
   */
  @Override
  public ICriteria getCriteria() {

    // The criteria carries the model itself, tagged as a query tree criteria.
    DefaultCriteria c = new DefaultCriteria();
    c.setEditorType(ICriteria.QUERY_TREE_EDITOR);
    c.setCriteriaObject(this.model);
    return c;
  }

  /**
   * 设置查询条件
   */
  @Override
  public void setCriteria(ICriteria criteria) {
    // The cast requires the criteria object to be a QueryTree.
    this.model = ((QueryTree) criteria.getCriteriaObject());
    this.model.nodeStructureChanged(null);
  }

  @Override
  public void clearData() {

    // The predicate returns true for every filter whose meta is not a fixed condition, and false
    // for fixed ones.
    this.model.clearAllNodeData(new Predicate() {
      @Override
      public boolean evaluate(Object object) {
        IFilter filter = (IFilter) object;

        return !filter.getFilterMeta().isFixCondition();
      }

    });
  }

  /**
   * 查询条件导入时判断数据是否可以导入，目前总是允许导入
   */
  public boolean isImportData(Object judgeObj) {

    return true;
  }

  /**
   * 获得指定编码的过滤器（用于查询前台续传参数）
   */
  @Override
  public List<IFilter> getFiltersByFieldCode(String fieldCode) {
    return this.model.getFiltersByFieldCode(fieldCode);
  }

  /**
   * 清空指定过滤器的值
   */
  @Override
  public void clearData(IFilter filter) {
    // Only the filter's value is reset; no tree node is touched.
    filter.setFieldValue(null);
  }

  /**
   * 设置过滤值
   */
  @Override
  public void setFilterValue(IFilter filter, String display, String value) {
    DefaultFieldValue dfv = new DefaultFieldValue();
    VO2MetaConvertor v2m = new VO2MetaConvertor(this.context);
    // A comma switches to multi-value mode: value and display are split in parallel, and an empty
    // display reuses the values. Value "a,b" with empty display gives two elements, "a"/"a" and
    // "b"/"b". A non-empty display must split into at least as many parts as value.
    if (value.contains(",")) {
      String[] displays = null;
      String[] values = value.split(",");
      if (StringUtils.isEmpty(display)) {
        displays = values;
      } else {
        displays = display.split(",");
      }
      FilterMeta fm = (FilterMeta) filter.getFilterMeta();
      for (int i = 0; i < values.length; i++) {
        IFieldValueElement elem = null;
        if (fm.getDataType() == 5) {
         
          // Without a ref VO, the element is built from the display and value alone. With one, the
          // ref VO's code, name and PK strings are each split on commas, and the i-th parts must
          // line up with the i-th value.
          if (fm.getRefVO() == null) {
            // 根据值和显示查询
            elem = v2m.createFieldValueElement4Ref(fm, displays[i], values[i], null);
          } else {
            RefResultVO refvo = new RefResultVO();
            refvo.setRefCode(fm.getRefVO().getRefCode().split(",")[i]);
            refvo.setRefName(fm.getRefVO().getRefName().split(",")[i]);
            refvo.setRefPK(fm.getRefVO().getRefPK().split(",")[i]);
            elem = v2m.createFieldValueElement4Ref(fm, displays[i], values[i], refvo);
          }

        } else {
          elem =
              v2m.createFieldValueElementForSingleValue((FilterMeta) filter.getFilterMeta(), displays[i],
                  values[i], values[i]);
        }
        dfv.add(elem);
      }
      // Several values were set, so an equality operator is replaced by the first "in" operator
      // from the factory; other operators are kept.
      if (EqOperator.getInstance().getOperatorCode().equals(filter.getOperator().getOperatorCode())) {
        IOperator opr = OperatorFactory.getInstance().getOperators("in")[0];
        filter.setOperator(opr);
      }
      filter.setFieldValue(dfv);
    } else {

      // Single value: value is passed both as the value and as the last argument, and display is
      // used as given.
      IFieldValueElement elem =
          v2m.createFieldValueElementForSingleValue((FilterMeta) filter.getFilterMeta(), display, value,
              value);
      dfv.add(elem);
      filter.setFieldValue(dfv);
    }
  }

  /**
   * 得到编码相同的节点
   */
  private List<QueryTreeNode> getFilterNode(IFilter filter) {
    // Every node whose filter has the same field code as the given one, each node once, in
    // preorder.
    QueryTreeNode root = (QueryTreeNode) this.model.getRoot();
    List<QueryTreeNode> temp = new ArrayList<QueryTreeNode>();
    Enumeration<?> enu = root.preorderEnumeration();
    while (enu.hasMoreElements()) {
      QueryTreeNode node = (QueryTreeNode) enu.nextElement();
      if (node.getUserObject() instanceof IFilter) {
        IFilter nodefilter = (IFilter) node.getUserObject();
        if (nodefilter.getFilterMeta().getFieldCode().equals(filter.getFilterMeta().getFieldCode())) {
          if (!temp.contains(node)) {
            temp.add(node);
          }
        }
      }
    }
    return temp;
  }

  @Override
  public void removeFilterByFieldCode(String fieldcode) {
    // For each filter with this code, every tree node carrying the code is removed.
    List<IFilter> filterList = getFiltersByFieldCode(fieldcode);
    for (IFilter filter : filterList) {
      List<QueryTreeNode> qn = getFilterNode(filter);
      for (QueryTreeNode node : qn) {
        removeNode(node);
      }
    }
  }
}
