/*
 * Contract for a cloneable criteria: an untyped criteria object tagged with an editor type such as
 * SIMPLE_EDITOR (0) or QUERY_TREE_EDITOR (1). Its clone returns ICriteria, so callers need no
 * cast.
 */
package fendetor.framework.querytemplate.editor;

public interface ICriteria extends Cloneable {

	public static final int SIMPLE_EDITOR = 0;

	public static final int QUERY_TREE_EDITOR = 1;

	public abstract int getEditorType();

	public abstract Object getCriteriaObject();

	public abstract void setCriteriaObject(Object criteriaObject);

	public ICriteria clone();

}
