/*
 * Serializable holder for an untyped criteria object plus an int editor type, whose clone does not
 * share a QueryTree with the original.
 */
package fendetor.framework.querytemplate.editor;

import java.io.Serializable;

import nc.bs.logging.Logger;
import nc.ui.querytemplate.querytree.QueryTree;

public class DefaultCriteria implements ICriteria , Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Meant to match ICriteria.SIMPLE_EDITOR (0) or QUERY_TREE_EDITOR (1). It defaults to 0, and
	 * nothing checks the range.
	 */
	private int editorType;
	
	private Object criteriaObject;

	/* (non-Javadoc)
	 * @see ICriteria#getCriteriaObject()
	 */
	public Object getCriteriaObject() {
		return criteriaObject;
	}

	/* (non-Javadoc)
	 * @see ICriteria#setCriteriaObject(java.lang.Object)
	 */
	public void setCriteriaObject(Object criteriaObject) {
		this.criteriaObject = criteriaObject;
	}

	public int getEditorType() {
		return editorType;
	}

	public void setEditorType(int editorType) {
		this.editorType = editorType;
	}
	
	public ICriteria clone() {
		DefaultCriteria cloned = null;
		try {
			cloned = (DefaultCriteria) super.clone();
			// The copy gets a QueryTree's getClone() result, so editing the copy's tree leaves
			// this one untouched. Any other criteria object is shared by reference.
			if(this.criteriaObject instanceof QueryTree){
				cloned.setCriteriaObject(((QueryTree)this.criteriaObject).getClone());
			} else {
				cloned.setCriteriaObject(this.criteriaObject);
			}
		} catch (CloneNotSupportedException e) {
			Logger.error(e.getMessage(), e);
			// If cloning fails, a fresh instance with editor type 0 and a null criteria object is
			// returned instead of throwing.
			cloned = new DefaultCriteria();
		}

		return cloned;
	}


}
