/*
 * Edits one query condition. It holds an IFilter built from a FilterMeta, or one passed in,
 * together with that meta and the editor context. setFilter copies another filter's meta, operator
 * and value into the held filter. Before the copy, a single comma-separated string value is split
 * into separate elements when the data type is 0 or 9 and the operator is "=", "= ic", "<>" or "<>
 * ic". clearData empties the value unless the meta marks a fixed condition.
 */
package fendetor.framework.querytemplate.editor;

import nc.ui.querytemplate.filter.DefaultFilter;
import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.meta.IFilterMeta;
import nc.ui.querytemplate.operator.IOperator;
import nc.ui.querytemplate.value.DefaultFieldValueElement;
import nc.ui.querytemplate.value.IFieldValue;
import nc.ui.querytemplate.value.IFieldValueElement;

public class DefaultFilterEditor implements IFilterEditor{
	
	private IFilter filter;

	private IFieldValueEditor fieldValueEditor;

	private FilterMeta filterMeta;

	private final QueryConditionEditorContext queryConditionEditorContext;
	
	/**
	 * Values may be split on either the ASCII comma or the full-width comma.
	 */
	private String[] splitCodes={",","，"};

	/**
	 * Casts the meta to FilterMeta, so any other IFilterMeta implementation fails with
	 * ClassCastException. The chained constructor builds the filter, and this one then calls
	 * initialize.
	 */
	public DefaultFilterEditor(QueryConditionEditorContext context,IFilterMeta meta){
		this(context,(FilterMeta)meta);
		initialize();
	}
	
	/**
	 * Uses the given filter object itself, not a copy, and takes the meta from it. filter must be
	 * non-null.
	 */
	public DefaultFilterEditor(QueryConditionEditorContext context, IFilter filter) {
		this.queryConditionEditorContext = context;
		this.filter = filter;
		this.filterMeta = (FilterMeta)filter.getFilterMeta();
		initialize();
		
	}
	
	/**
	 * Unlike the other two constructors, this one does not call initialize.
	 */
	public DefaultFilterEditor(QueryConditionEditorContext context, FilterMeta meta) {
		this.queryConditionEditorContext = context;
		this.filterMeta = meta;
		initFilter();
	}
	

	public void initialize() {
	}
	
	/**
	 * Only builds a filter when none is held. The new filter gets the meta's first operator, or no
	 * operator if the meta lists none.
	 */
	private void initFilter(){
		if (filter == null) {
			filter = this.createFilter(filterMeta);

			IOperator[] operators = filterMeta.getOperators();
			if (operators != null && operators.length != 0) {
				filter.setOperator(operators[0]);
			}
		}
	}
	
	protected IFilter createFilter(FilterMeta meta) {
		return new DefaultFilter(meta);
	}

	public IFilter getFilter() {
		return filter;
	}

	/**
	 * The held filter is changed in place rather than replaced, so this.filter must already be
	 * non-null. The incoming value object is split by divideFieldValue and is modified, not
	 * copied.
	 */
	public void setFilter(IFilter filter) {
		this.filter.setFilterMeta(filter.getFilterMeta());
		this.filter.setOperator(filter.getOperator());
		this.filter.setFieldValue(divideFieldValue(filter.getFieldValue()));
	}

	public FilterMeta getFilterMeta() {
		return filterMeta;
	}
	
	public IFieldValueEditor getFieldValueEditor() {
		return fieldValueEditor;
	}
	
	public QueryConditionEditorContext getQueryContext(){
		return queryConditionEditorContext;
	}
	
	/**
	 * 拆分值，仅适用于字符串
	 * @param fieldValue
	 * @return
	 */
	private IFieldValue divideFieldValue(IFieldValue fieldValue){
		// Only the first element is split. Pieces are appended and the original element is then
		// removed. For example, [x, y] with x's SQL string "a,b，c" becomes [y, a, b, c].
		if(canFilterProcessed(fieldValue)){
			//获取原始值
			IFieldValueElement oldElement = fieldValue.getFieldValues().get(0);
			Object valueObject = oldElement.getValueObject();
			//进行拆分
			String splitRegex = splitCodes[0]+"|"+splitCodes[1];
			String[] values = oldElement.getSqlString().split(splitRegex);
			//封装对象并添加进FieldValue
			for(String value:values){
				// Empty pieces, such as the middle one in "a,,b", are skipped. An empty SQL string
				// therefore removes the element and adds nothing.
				if(value.length() !=0){
					// Each piece is used for both of the first two constructor arguments and keeps
					// the original element's value object.
					DefaultFieldValueElement newElement = new DefaultFieldValueElement(value,value,valueObject);
					fieldValue.getFieldValues().add(newElement);
				}
			}
			//删除原始值
			fieldValue.getFieldValues().remove(oldElement);
		}
		
		return fieldValue;
	}
	
	/**
	 * 合并值，仅适用于字符串
	 * @param fieldValue
	 * @return
	 */
	private IFieldValue combineFieldValue(IFieldValue fieldValue){
		if (canFilterProcessed(fieldValue)) {
			// 提取原有对象，使用第一个对象作为基数
			Object valueObject = fieldValue.getFieldValues().get(0).getValueObject();
			// 提取值,并组装
			StringBuffer buf = new StringBuffer();
			for (IFieldValueElement element : fieldValue.getFieldValues()) {
				buf.append(element.getSqlString()).append(splitCodes[0]);
			}
			if (buf.length() > 0) {
				buf.deleteCharAt(buf.length() - 1);
			}
			// 初始化新的FiledValuee对象
			fieldValue.getFieldValues().clear();
			DefaultFieldValueElement newElement = new DefaultFieldValueElement(buf.toString(),buf.toString(),valueObject);
			fieldValue.getFieldValues().add(newElement);
		}
		return fieldValue;
	}
	
	/**
	 * 判断是否满足处理条件
	 * 数据类型：0或9
	 * 符合：= / <>
	 * @param fieldValue
	 * @return
	 */
	private boolean canFilterProcessed(IFieldValue fieldValue){
		// Needs at least one value element, a data type of 0 or 9, and one of the four operator
		// codes.
		if (fieldValue == null || fieldValue.getFieldValues().size() == 0) {
			return false;
		}
		if (isDataTypeFit(filterMeta) && isOperCodeFit()) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判断数据类型是否为0或9
	 * @param filterMeta
	 * @return
	 */
	private boolean isDataTypeFit(FilterMeta filterMeta){
		if(0 == filterMeta.getDataType()||9 ==filterMeta.getDataType()){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 判断是否是=/<>
	 * @return
	 */
	private boolean isOperCodeFit(){
		// Requires the held filter to have a non-null operator. Codes are compared exactly and are
		// case-sensitive.
		if(filter.getOperator().getOperatorCode().equals("=")||filter.getOperator().getOperatorCode().equals("= ic")
				||filter.getOperator().getOperatorCode().equals("<>")||filter.getOperator().getOperatorCode().equals("<> ic")){
			return true;
		}else{
			return false;
		}
	}

	public void clearData() {
		// Fixed conditions keep their values. On the server no value editor is set: the filter's value is cleared.
		if(!filterMeta.isFixCondition() && fieldValueEditor != null)
			fieldValueEditor.setValue(null);
		if(!filterMeta.isFixCondition())
			filter.setFieldValue(null);
	}


}
