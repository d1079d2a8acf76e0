/*
 * Keeps a flat list of filter editors alongside a QueryTree, and pairs each editor with the tree
 * node that holds its filter through a map, so edits made in an editor can be written back into
 * the tree. Filters enter in two ways. One is one at a time from a filter meta, checked against
 * that meta's limit. The other is in bulk, by walking a tree in preorder: either a subtree moved
 * under the root, or a whole replacement tree given to setCriteria. getCriteria writes each
 * editor's current filter into its node before handing the tree out. Lookups, clearing and setting
 * values go through the editor list, while counting and removal by field code go through the tree.
 */
package fendetor.framework.querytemplate.simpleeditor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.logging.Logger;
import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.meta.IFilterMeta;
import nc.ui.querytemplate.querytree.QueryTree;
import nc.ui.querytemplate.querytree.QueryTree.FilterNode;
import nc.ui.querytemplate.querytree.QueryTree.QueryTreeNode;
import nc.ui.querytemplate.value.DefaultFieldValue;
import nc.ui.querytemplate.value.DefaultFieldValueElement;
import nc.ui.querytemplate.value.IFieldValueElement;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.querytemplate.md.MDFilterMeta;

import fendetor.framework.querytemplate.editor.DefaultCriteria;
import fendetor.framework.querytemplate.editor.FilterEditorWrapper;
import fendetor.framework.querytemplate.editor.ICriteria;
import fendetor.framework.querytemplate.editor.ICriteriaEditor;
import fendetor.framework.querytemplate.editor.IFilterEditor;
import fendetor.framework.querytemplate.editor.QueryConditionEditorContext;
import fendetor.framework.querytemplate.editor.VO2MetaConvertor;

public class SimpleEditor implements ICriteriaEditor {

  private static final long serialVersionUID = -593064652967219265L;

  private QueryConditionEditorContext context;

  /**
   * Editors in the order they were added; each one is also a key in editor_node_map, pointing at
   * the node whose user object is its filter.
   */
  private List<IFilterEditor> filterEditors = new ArrayList<IFilterEditor>();

  private QueryTree treeModel = new QueryTree();

  /**
   * getCriteria and removeEditor look up every editor here, so each editor in the list needs an
   * entry.
   */
  private Map<IFilterEditor, QueryTreeNode> editor_node_map = new HashMap<IFilterEditor, QueryTreeNode>();

  private boolean m_removeBtnEnable = true;

  private boolean m_issupportDrop = false;

  /**
   * The context supplies the filter metas and the editor factory that every method below relies
   * on.
   */
  public SimpleEditor(QueryConditionEditorContext context) {
    this.context = context;
    init();
  }

  private void init() {}

  /**
   * Moves the subtree under the root, then walks it in preorder and builds an editor for each
   * filter node. Each filter's meta is swapped for the context meta with the same field code when
   * one exists. If an editor throws NullPointerException while taking its filter, the error is
   * logged and null is returned; the subtree stays moved and the editors made so far stay
   * registered.
   */
  @Override
  public QueryTreeNode addSubQueryTree(QueryTreeNode subtreeroot) {
    QueryTreeNode rootNode = (QueryTreeNode) this.treeModel.getRoot();
    QueryTreeNode subnode = this.treeModel.moveNode(rootNode, subtreeroot);
    Enumeration<?> e = subnode.preorderEnumeration();
    HashMap<IFilter, QueryTreeNode> nodemap = new HashMap<IFilter, QueryTreeNode>();
    while (e.hasMoreElements()) {
      QueryTreeNode node = (QueryTreeNode) e.nextElement();
      if (node instanceof FilterNode) {
        IFilter filter = ((IFilter) node.getUserObject());
        List<FilterMeta> filterMetas = this.context.getFilterMetas();
        FilterMeta meta = null;
        // First match by field code wins; a null or empty meta list leaves the filter's own meta
        // in place.
        if ((filterMetas != null) && (filterMetas.size() > 0)) {
          for (FilterMeta filterMeta : filterMetas) {
            String fieldCode = filter.getFilterMeta().getFieldCode();
            if (filterMeta.getFieldCode().equals(fieldCode)) {
              meta = filterMeta;

              break;
            }
          }

        }

        if (meta != null) {
          filter.setFilterMeta(meta);
        }
        nodemap.put(filter, node);
        IFilterEditor fe =
            this.context.getFilterEditorManager().createFilterEditor(filter.getFilterMeta());
        try {
          fe.setFilter(filter);
        } catch (NullPointerException nullEx) {
          Logger.error(nullEx.getMessage(), nullEx);
          return null;
        }

        this.editor_node_map.put(fe, nodemap.get(filter));
        this.filterEditors.add(fe);
      }
    }
    return subnode;
  }

  /**
   * Overload that takes a focus flag; the single-argument addFilter passes true.
   */
  public void addFilter(IFilterMeta meta, boolean isRequestFocus) {
    addFilterHelper(meta, isRequestFocus);
  }

  @Override
  public void addFilter(IFilterMeta meta) {
    addFilterHelper(meta, true);
  }

  /**
   * Creates an editor for the meta, adds its filter to the tree as a new node and registers the
   * pair. Any exception is logged and swallowed, and the steps after it are skipped, so the caller
   * sees no failure. That includes the limit error from checkAdd and a meta that is not a
   * FilterMeta.
   */
  private void addFilterHelper(IFilterMeta meta, boolean isRequestFocus) {
    try {
      checkAdd(meta);
      IFilterEditor fe = this.context.getFilterEditorManager().createFilterEditor(meta);
      processOrgFilter((FilterMeta) meta, fe);
      QueryTreeNode node = this.treeModel.addFilter(fe.getFilter());
      this.editor_node_map.put(fe, node);
      this.filterEditors.add(fe);
    } catch (Exception e) {
      Logger.error(e.getMessage(), e);
    }
  }

  /**
   * Rejects the add when the tree already holds limit or more filters with this field code. With
   * limit 2 and two such filters present, 2 >= 2 throws. The message is three localized pieces
   * joined around the field name and the limit.
   */
  private void checkAdd(IFilterMeta filterMeta) {
    List<IFilter> filters = getFiltersByFieldCode(filterMeta.getFieldCode());
    int limit = ((FilterMeta) filterMeta).getLimit();
    if ((filters != null) && (filters.size() >= limit))
      throw new RuntimeException(NCLangRes4VoTransl.getNCLangRes().getStrByID("0020nccloud_pub_0",
          "00020001-0481")

          + filterMeta.getFieldName()
          + NCLangRes4VoTransl.getNCLangRes().getStrByID("0020nccloud_pub_0", "00020001-0482")
          + limit + NCLangRes4VoTransl.getNCLangRes().getStrByID("0020nccloud_pub_0", "00020001-0483"));
  }

  /**
   * A locked node keeps both its editor and its place in the tree. Requires fe to have a map
   * entry, since the node is read from it.
   */
  public void removeEditor(IFilterEditor fe) {
    QueryTreeNode queryTreeNode = this.editor_node_map.get(fe);
    if (queryTreeNode.isLocked()) {
      return;
    }
    this.filterEditors.remove(fe);
    this.treeModel.removeNode(queryTreeNode);
  }

  /**
   * Writing each editor's filter into its node as the user object is what makes the returned tree
   * carry the values held by the editors.
   */
  @Override
  public ICriteria getCriteria() {
    DefaultCriteria c = new DefaultCriteria();
    c.setEditorType(ICriteria.SIMPLE_EDITOR);

    for (IFilterEditor editor : this.filterEditors) {
      QueryTreeNode node = this.editor_node_map.get(editor);
      node.setUserObject(editor.getFilter());
    }
    c.setCriteriaObject(this.treeModel);
    return c;
  }

  /**
   * A criteria with no tree leaves the current editors and tree untouched. Otherwise the tree is
   * adopted and every editor is rebuilt from its filter nodes in preorder. A filter with no
   * matching context meta is logged and stays in the tree without an editor. A
   * NullPointerException while creating an editor ends the rebuild, keeping only the editors made
   * before it.
   */
  @Override
  public void setCriteria(ICriteria criteria) {
    QueryTree tree = (QueryTree) criteria.getCriteriaObject();
    if (tree == null) {
      return;
    }
    this.treeModel = tree;
    this.filterEditors.clear();
    this.editor_node_map.clear();
    QueryTreeNode root = (QueryTreeNode) this.treeModel.getRoot();
    Enumeration<?> e = root.preorderEnumeration();
    while (e.hasMoreElements()) {
      QueryTreeNode node = (QueryTreeNode) e.nextElement();
      if (node instanceof FilterNode) {
        IFilter filter = ((IFilter) node.getUserObject());

        // 此处对FILTER赋上真正的FILTMETA
        FilterMeta meta = getFilterMeta(filter);
        if (meta != null) {
          filter.setFilterMeta(meta);

          // Each default value element takes the return type of the meta just assigned to the
          // filter.
          List<IFieldValueElement> elementList =
              filter.getFieldValue() == null ? null : filter.getFieldValue().getFieldValues();
          if ((elementList != null) && (elementList.size() > 0)) {
            for (IFieldValueElement element : elementList) {
              if (element instanceof DefaultFieldValueElement) {
                int returnType = ((FilterMeta) filter.getFilterMeta()).getReturnType();
                ((DefaultFieldValueElement) element).setReturnType(returnType);
              }
            }

          }

          IFilterEditor fe = null;
          try {
            fe = this.context.getFilterEditorManager().createFilterEditor(filter);
          } catch (NullPointerException nullEx) {
            Logger.error(nullEx.getMessage(), nullEx);

            return;
          }
          // The editor works on a clone while the node keeps the original; getCriteria later puts
          // the editor's filter back into the node.
          IFilter cloneFilter = (IFilter) filter.clone();

          this.filterEditors.add(fe);
          this.editor_node_map.put(fe, node);
          // 给Filter赋值，保留编辑组件原有的可用状态
          FilterEditorWrapper wrapper = new FilterEditorWrapper(fe);
          // setFilter may change the enabled state of the value components. Their state is read
          // before the call and put back after it, where there are components (none on the server).
          boolean leftEnabled = wrapper.getFieldValueElemEditorComponent() == null || wrapper.getFieldValueElemEditorComponent().isEnabled();
          // With no right-hand value editor, nothing is restored on that side, so the default true
          // is never applied.
          boolean rightEnabled = true;
          if (wrapper.getFieldValueElementEditorRight() != null) {
            rightEnabled = wrapper.getFieldValueElemEditorComponentRight().isEnabled();
          }
          fe.setFilter(cloneFilter);

          if (wrapper.getFieldValueElemEditorComponent() != null) wrapper.getFieldValueElemEditorComponent().setEnabled(leftEnabled);
          if (wrapper.getFieldValueElementEditorRight() != null) {
            wrapper.getFieldValueElemEditorComponentRight().setEnabled(rightEnabled);
          }
          processOrgFilter(meta, fe);
        } else {
          Logger.error(NCLangRes4VoTransl.getNCLangRes().getStrByID("_Template", "UPP_Template-000623")); //$NON-NLS-1$


          continue;
        }
      }
    }
  }

  /**
   * The first pass takes the first context meta whose field code equals the filter's. The fallback
   * runs only when that fails: if the filter's own meta is an MDFilterMeta with data type 5, and
   * some context code starts with the filter's code (context "abc.x" against filter "abc"), the
   * filter's own meta is kept and its field name is reset. Returns null when the context has no
   * metas or neither pass matches.
   */
  private FilterMeta getFilterMeta(IFilter filter) {
    FilterMeta meta = null;

    List<FilterMeta> filterMetas = this.context.getFilterMetas();
    if ((filterMetas != null) && (filterMetas.size() > 0)) {
      for (FilterMeta filterMeta : filterMetas) {
        String fieldCode = filter.getFilterMeta().getFieldCode();
        if (filterMeta.getFieldCode().equals(fieldCode)) {
          meta = filterMeta;
          break;
        }
      }

      if (meta == null) {
        for (FilterMeta filterMeta : filterMetas) {
          String fieldCode = filter.getFilterMeta().getFieldCode();
          int dataType = ((FilterMeta) filter.getFilterMeta()).getDataType();

          if ((filterMeta.getFieldCode().startsWith(fieldCode)) && (dataType == 5)
              && ((filter.getFilterMeta() instanceof MDFilterMeta))) {
            meta = (MDFilterMeta) filter.getFilterMeta();

            meta.setFieldName(getFieldName((MDFilterMeta) meta));
          }
        }
      }
    }
    return meta;
  }

  /**
   * Display name of the attribute reached from the meta's bean by its attribute path.
   */
  private String getFieldName(MDFilterMeta meta) {
    return meta.getBean().getAttributeByPath(meta.getAttributePath()).getDisplayName();
  }

  private void processOrgFilter(FilterMeta meta, IFilterEditor fe) {}

  /**
   * Returns the live list, so changes by a caller also change what getCriteria and clearData
   * iterate.
   */
  public List<IFilterEditor> getFilterEditors() {
    return this.filterEditors;
  }

  /**
   * First editor whose current filter equals the given one by equals, or null.
   */
  public IFilterEditor getFilterEditorsByFilter(IFilter filter) {
    for (IFilterEditor editor : this.filterEditors) {
      if (editor.getFilter().equals(filter)) {
        return editor;
      }
    }

    return null;
  }

  /**
   * Always a new list, empty when no editor's filter has this field code.
   */
  public List<IFilterEditor> getFilterEditorsByCode(String fieldcode) {
    List<IFilterEditor> felist = new ArrayList<IFilterEditor>();
    for (IFilterEditor editor : this.filterEditors) {
      if (editor.getFilter().getFilterMeta().getFieldCode().equals(fieldcode)) {
        felist.add(editor);
      }
    }
    return felist;
  }

  /**
   * Filters whose meta is a fixed condition keep their values. For the others the editor is
   * cleared first and then the filter's value is set to null.
   */
  @Override
  public void clearData() {
    for (IFilterEditor fe : this.filterEditors) {
      if (fe.getFilter().getFilterMeta().isFixCondition()) {
        continue;
      }
      fe.clearData();

      fe.getFilter().setFieldValue(null);
    }
  }

  /**
   * The filter's value is cleared even if no editor holds it; every editor whose filter equals it
   * is then cleared too.
   */
  @Override
  public void clearData(IFilter filter) {
    filter.setFieldValue(null);
    for (IFilterEditor fe : this.filterEditors) {
      if (fe.getFilter().equals(filter)) {
        fe.clearData();
      }
    }
  }

  /**
   * Replaces the value with one element built from display and value, then hands the filter again
   * to each editor whose filter equals it.
   */
  @Override
  public void setFilterValue(IFilter filter, String display, String value) {
    DefaultFieldValue dfv = new DefaultFieldValue();
    VO2MetaConvertor v2m = new VO2MetaConvertor(this.context);
    IFieldValueElement elem =
        v2m.createFieldValueElement((FilterMeta) filter.getFilterMeta(), display, value);
    dfv.add(elem);
    filter.setFieldValue(dfv);
    for (IFilterEditor fe : filterEditors) {
      if (fe.getFilter().equals(filter)) {
        fe.setFilter(filter);
      }
    }

  }

  /**
   * Read from the tree, so filters that have no editor are counted too.
   */
  @Override
  public List<IFilter> getFiltersByFieldCode(String fieldCode) {
    return this.treeModel.getFiltersByFieldCode(fieldCode);
  }

  /**
   * Each filter with this code must have an editor, because removeEditor finds the node through
   * the editor.
   */
  @Override
  public void removeFilterByFieldCode(String fieldcode) {
    List<IFilter> filterList = getFiltersByFieldCode(fieldcode);
    for (IFilter filter : filterList) {
      IFilterEditor fe = getFilterEditorsByFilter(filter);
      removeEditor(fe);
    }
  }

}
