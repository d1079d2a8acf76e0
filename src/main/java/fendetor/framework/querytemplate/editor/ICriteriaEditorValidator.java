package fendetor.framework.querytemplate.editor;

/**
 * Throwing from validate signals that the conditions are invalid.
 */
public interface ICriteriaEditorValidator {
	/**
	 * 对查询条件的通用自定义验证
	 * @param criteriaEditor
	 * @throws Exception
	 */
	void validate(ICriteriaEditor criteriaEditor) throws Exception;
}
