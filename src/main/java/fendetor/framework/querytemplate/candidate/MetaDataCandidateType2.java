/*
 * Candidate for metadata-backed templates. Condition VOs that come from metadata become
 * MDFilterMeta objects keyed by an attribute path, and the candidate tree mirrors those paths
 * under a root holding the template's bean. Tree building recursively creates any missing ancestor
 * nodes by cutting the path at its last dot and resolving each ancestor through the bean. Other
 * VOs are converted as in DefaultCandidate and hang directly under the root.
 */
package fendetor.framework.querytemplate.candidate;

import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import nc.bs.logging.Logger;
import nc.md.MDBaseQueryFacade;
import nc.md.model.IAttribute;
import nc.md.model.IBean;
import nc.md.model.MetaDataException;
import nc.md.util.MDUtil;
import nc.ui.pub.beans.constenum.DefaultConstEnum;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.QueryTempletTotalVO;
import nc.vo.querytemplate.md.MDFilterMeta;

import fendetor.framework.querytemplate.editor.QueryConditionEditorContext;
import fendetor.framework.querytemplate.editor.VO2MetaConvertor;

public class MetaDataCandidateType2 extends DefaultCandidate {
	/**
	 * Node whose label comes from the FilterMeta when the node holds one.
	 */
	private class MetaCandNode extends DefaultMutableTreeNode {
		
		public MetaCandNode(Object filtermeta) {
			super(filtermeta);
		}

		public String toString() {
			Object userObject = getUserObject();
			if (userObject instanceof FilterMeta) {
				FilterMeta fm = (FilterMeta) userObject;
				return fm.toString();
			}
			return super.toString();
		}
	}

	private static final long serialVersionUID = -8020954269883982425L;

	public MetaDataCandidateType2(QueryTempletTotalVO totalVO, QueryConditionEditorContext context) {
		super(totalVO, context);
	}

	protected void initMetas() {
		String beanID = this.totalVO.getTempletVO().getMetaclass();
		if ((this.totalVO == null) || (this.totalVO.getConditionVOs() == null)) {
			return;
		}
		QueryConditionVO[] vos = this.totalVO.getConditionVOs();
		VO2MetaConvertor convertor = new VO2MetaConvertor(this.context);
		for (QueryConditionVO vo : vos) {
			if ((vo.getIfUsed() == null) || (!(vo.getIfUsed().booleanValue())))
				continue;
			FilterMeta meta = null;
			// VOs marked as not metadata, or not from metadata, use the plain conversion; here
			// only metadata conversions can set hasOrderMeta.
			if ((vo.isNotMDCondition()) || (!(vo.isFromMetaData().booleanValue()))) {
				meta = convertor.convert(vo);
			} else {
				meta = convertor.convert2MDFilterMeta(vo, beanID, vo.getFieldCode());
				if ((!(this.hasOrderMeta)) && (meta.isOrder())) {
					this.hasOrderMeta = true;
				}

			}

			this.allDBMetas.add(meta);
			if (isCloneNeeded(vo)) {
				// Unlike DefaultCandidate, which converts the VO a second time, this makes the
				// editable copy by cloning the converted meta and then resetting its flags.
				FilterMeta newfm = (FilterMeta) meta.clone();
				newfm.setFixCondition(false);
				newfm.setRequired(false);
				newfm.setIsEditable(true);
				newfm.setDefault(false);
				newfm.setDefaultValue(null);
				this.allDBMetas.add(newfm);
			}
		}
	}

	protected DefaultTreeModel createCandidateTreeModel(List<FilterMeta> candidateMetas) {
		try {
			// The bean is looked up on every call; a MetaDataException falls back to a root
			// labelled with the display name and no children.
			IBean bean = MDBaseQueryFacade.getInstance()
					.getBeanByID(this.totalVO.getTempletVO().getMetaclass());

			DefaultMutableTreeNode root = new DefaultMutableTreeNode(bean);
			for (FilterMeta filterMeta : candidateMetas) {
				if (filterMeta instanceof MDFilterMeta) {
					MDFilterMeta mdfm = (MDFilterMeta) filterMeta;
					// Metadata metas are placed at their attribute path; all other metas are
					// appended to the root in list order.
					addMetaToTree(root, mdfm.getAttributePath(), filterMeta);
				} else {
					root.add(new MetaCandNode(filterMeta));
				}
			}

			return new DefaultTreeModel(root);
		} catch (MetaDataException e) {
			Logger.error(e.getMessage(), e);
		}
		return new DefaultTreeModel(new DefaultMutableTreeNode(getRootdispname()));
	}

	private MetaCandNode addMetaToTree(DefaultMutableTreeNode root, String path, Object filterMeta)
			throws MetaDataException {
		// If a node for this path already exists, for example an ancestor placeholder created
		// earlier, its user object is replaced by this meta instead of adding a duplicate node.
		MetaCandNode node = findNodeByPath(root, path);
		if (node == null) {
			DefaultMutableTreeNode parent = findParentNode(path, root);
			// Handles a missing parent. For example, path a.b.c with no node for a.b creates a
			// placeholder for a.b from the bean attribute, and the recursion repeats for a when
			// needed. A collection attribute gets a DefaultConstEnum labelled with its display
			// name; any other attribute gets an auto-checked MDFilterMeta.
			if (parent == null) {
				String parentPath = path.substring(0, path.lastIndexOf("."));

				IBean bean = MDBaseQueryFacade.getInstance().getBeanByID(
						this.totalVO.getTempletVO().getMetaclass());
				IAttribute attr = bean.getAttributeByPath(parentPath);

				Object o = null;
				if (MDUtil.isCollectionType(attr.getDataType())) {
					o = new DefaultConstEnum(parentPath, attr.getDisplayName());
				} else {
					o = new MDFilterMeta(this.totalVO.getTempletVO().getMetaclass(), parentPath);
					((MDFilterMeta) o).setIfAutoCheck(true);
				}
				parent = addMetaToTree(root, parentPath, o);
			}
			node = new MetaCandNode(filterMeta);
			parent.add(node);
		} else {
			node.setUserObject(filterMeta);
		}

		return node;
	}

	private MetaCandNode findNodeByPath(DefaultMutableTreeNode root, String path) {
		Enumeration<?> e = root.preorderEnumeration();
		// Skips the root, whose user object is the bean; every other node is cast to MetaCandNode.
		e.nextElement();
		while (e.hasMoreElements()) {
			MetaCandNode node = (MetaCandNode) e.nextElement();
			Object userObject = node.getUserObject();
			if (userObject instanceof DefaultConstEnum) {
				DefaultConstEnum o = (DefaultConstEnum) userObject;
				// Paths compare case-insensitively for both kinds of node payload.
				if (path.equalsIgnoreCase(o.getValue() + "")) {
					return node;
				}
			} else if (userObject instanceof MDFilterMeta) {
				MDFilterMeta o = (MDFilterMeta) userObject;
				if (o.getAttributePath().equalsIgnoreCase(path)) {
					return node;
				}
			}
		}

		return null;
	}

	private DefaultMutableTreeNode findParentNode(String path, DefaultMutableTreeNode root) {
		Enumeration<?> e = root.preorderEnumeration();
		e.nextElement();

		String parentPath = null;
		// A path without a dot is a top-level attribute, whose parent is the root itself.
		if (path.indexOf(".") == -1) {
			return root;
		}
		parentPath = path.substring(0, path.lastIndexOf("."));
		return findNodeByPath(root, parentPath);
	}
}
