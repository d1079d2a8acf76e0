package fendetor.framework.querytemplate.editor;

/**
 * Base class so filter editors need not implement clearData.
 */
public abstract class AbstractFilterEditor implements IFilterEditor {
	/**
	 * Does nothing by default; override in your editor to clear its data.
	 */
	public void clearData() {
	}
}
