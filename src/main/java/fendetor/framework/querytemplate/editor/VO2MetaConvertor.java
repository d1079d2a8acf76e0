/*
 * Turns query-template condition VOs into FilterMeta objects, and turns default-value strings or
 * saved ConditionVOs into DefaultFilter instances whose field values are lists of
 * IFieldValueElement. VO conversion reads isMultiTB from the QueryConditionEditorContext, so those
 * calls need the context constructor. Filter building splits the value text on commas, picks an
 * operator, and then builds one element per piece by dispatching on meta.getDataType().
 * System-function strings are evaluated or wrapped, dates and times are parsed, reference values
 * become RefValueObject, and combo and boolean values become DefaultConstEnum. A date or time
 * parse failure surfaces as BusinessRuntimeException.
 */
package fendetor.framework.querytemplate.editor;

import java.util.ArrayList;
import java.util.List;

import nc.pub.querytemplet.util.SysFuncRefResultVOWrapper;
import nc.ui.pub.beans.constenum.DefaultConstEnum;
import nc.ui.querytemplate.SystemConstantFieldValueElement;
import nc.ui.querytemplate.filter.DefaultFilter;
import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.operator.IOperator;
import nc.ui.querytemplate.operator.OperatorFactory;
import nc.ui.querytemplate.value.DefaultFieldValue;
import nc.ui.querytemplate.value.DefaultFieldValueElement;
import nc.ui.querytemplate.value.IFieldValue;
import nc.ui.querytemplate.value.IFieldValueElement;
import nc.ui.querytemplate.value.RefValueObject;
import nc.ui.querytemplate.value.SysFunctionManager;
import nc.ui.querytemplate.value.SystemFunction;
import nc.vo.ml.LanguageVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessRuntimeException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFDouble;
import nc.vo.pub.lang.UFTime;
import nc.vo.pub.query.ConditionVO;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.RefResultVO;
import nc.vo.querytemplate.md.MDFilterMeta;

import fendetor.commons.lang.StringUtils;

/**
 * 将VO转化为Meta对象的转换器
 * 
 */
public class VO2MetaConvertor {
	/**
	 * Null when the no-arg constructor is used; the two convert methods then throw
	 * NullPointerException, while the filter-building methods never read it.
	 */
	private QueryConditionEditorContext context = null;

	public VO2MetaConvertor() {

	}

	public VO2MetaConvertor(QueryConditionEditorContext context) {
		this.context = context;
	}

	/**
	 * 转换
	 * 
	 * @param vo
	 * @return
	 */
	public FilterMeta convert(QueryConditionVO vo) {
		return vo.convertVO2Meta(context.isMultiTB());
	}

	public MDFilterMeta convert2MDFilterMeta(QueryConditionVO vo,
			String beanID, String attrpath) {
		return vo.convertVO2MDMeta(beanID, context.isMultiTB());
	}

	/**
	 * 批量转换
	 * 
	 * @param vos
	 * @return
	 */
	public List<FilterMeta> convert(List<QueryConditionVO> vos) {
		ArrayList<FilterMeta> metas = new ArrayList<FilterMeta>();
		// The output keeps the input order; a null list gives an empty list rather than null.
		if (vos != null) {
			for (QueryConditionVO vo : vos) {
				metas.add(convert(vo));
			}
		}
		return metas;
	}

	// //////////////Meta转换为默认Filter//////////////////////////////
	/**
	 * 转化默认的Meta信息为Filter
	 * 
	 * 如果没有默认值则返回null
	 * 
	 * @param meta
	 * @param display
	 * @return 若存在默认值则返回对应的Filter对象，否则返回null
	 */
	public IFilter converDefaultMeta(FilterMeta meta, String display) {
		// A filter is built only when the default is non-null and not all whitespace, and no
		// RefResultVO is passed along with it.
		if (hasDefaultValue(meta)) {
			DefaultFilter filter = new DefaultFilter();
			filter.setFilterMeta(meta);
			filter.setOperator(getDefaultOperator(meta));
			DefaultFieldValue fieldValue = createDefaultFieldValue(meta,
					display, meta.getDefaultValue(), null);
			filter.setFieldValue(fieldValue);
			return filter;
		} else
			return null;
	}

	private boolean hasDefaultValue(FilterMeta meta) {
		String defaultValue = meta.getDefaultValue();
		return defaultValue != null && defaultValue.trim().length() != 0;
	}

	private IOperator getDefaultOperator(FilterMeta meta) {
		// Example: the default "10,20" splits into two parts, so the first operator whose code
		// starts with "between" wins. "10", or "10," (split drops trailing empty strings), has one
		// part and falls back to operators[0]. The meta must have at least one operator, or an
		// ArrayIndexOutOfBoundsException is thrown.
		String[] defaultValues = meta.getDefaultValue().split(",");
		for (IOperator oper : meta.getOperators()) {
			if (defaultValues.length >= 2
					&& oper.getOperatorCode().startsWith("between")) {
				return oper;
			}
		}
		// 返回第一个算子
		return meta.getOperators()[0];
	}

	// //////////////ConditionVO值转化为Filter//////////////////////////////

	/**
	 * 通过ConditionVO构造Filter实例，主要用于查询方案获得的查询条件转化
	 * 
	 * @param meta
	 *            FilterMeta
	 * @param display
	 *            String
	 * @param vo
	 *            ConditionVO
	 * @return IFilter
	 */
	public IFilter convertConditionVO(FilterMeta meta, String display,
			ConditionVO vo) {
		DefaultFilter filter = new DefaultFilter();
		filter.setFilterMeta(meta);
		filter.setOperator(getOperator(meta, vo));
		filter.setFieldValue(getDefaultFieldValue(meta, display, vo));
		return filter;
	}

	private IOperator getOperator(FilterMeta meta, ConditionVO vo) {
		// Looks up the operator by the saved code; when the factory returns null, the meta's first
		// operator is used instead.
		IOperator operator = OperatorFactory.getInstance().getOperator(
				vo.getOperaCode());
		if (operator == null) // 防御性处理
			return meta.getOperators()[0];
		else
			return operator;
	}

	/**
	 * 通过ConditionVO生成默认的FieldValue实例
	 * 
	 * @param meta
	 *            FilterMeta
	 * @param display
	 *            String
	 * @param vo
	 *            ConditionVO
	 * @return IFieldValue
	 */
	private IFieldValue getDefaultFieldValue(FilterMeta meta, String display,
			ConditionVO vo) {
		// vo.getValue() must be non-null, because createDefaultFieldValue splits it directly.
		String defaultValue = vo.getValue();
		RefResultVO refVO = vo.getRefResult();
		return createDefaultFieldValue(meta, display, defaultValue, refVO);
	}

	/**
	 * 构造默认的FieldValue实例
	 * 
	 * @param meta
	 *            FilterMeta
	 * @param display
	 *            String
	 * @param defaultValue
	 *            String
	 * @param refVO
	 *            RefResultVO
	 * @return DefaultFieldValue
	 */
	protected DefaultFieldValue createDefaultFieldValue(FilterMeta meta,
			String display, String defaultValue, RefResultVO refVO) {
		DefaultFieldValue value = new DefaultFieldValue();
		// Each comma-separated piece becomes one element, in order, so "a,b" yields two elements;
		// a null string throws NullPointerException. Null elements from unsupported data types are
		// still passed to add.
		String[] defaultValues = defaultValue.split(",");
		List<IFieldValueElement> fieldValueElements = createFieldValueElements(
				meta, display, defaultValues);
		for (IFieldValueElement element : fieldValueElements) {
			value.add(element);
		}
		return value;
	}

	private List<IFieldValueElement> createFieldValueElements(FilterMeta meta,
			String display, String[] defaultValues) {
		List<IFieldValueElement> fieldValueElements = new ArrayList<IFieldValueElement>();
		for (String defaultValue : defaultValues) {
			// System-function pieces are handled first. Data type 5 keeps them as
			// SystemConstantFieldValueElement; every other type evaluates them now and uses only
			// the first result's refPK to build a date element.
			if (isSysFunction(defaultValue)) {
				if (meta.getDataType() == 5) {
					fieldValueElements
							.add(new SystemConstantFieldValueElement(
									defaultValue, meta));
				} else {
					// refVOs[0] requires calculate to return at least one result. Data types other
					// than 3, 8 and 10 reach the default branch of createFieldValueElementForDate
					// and yield null.
					RefResultVO[] refVOs = SysFunctionManager.getInstance()
							.calculate(defaultValue);
					fieldValueElements.add(createFieldValueElementForDate(meta,
							display, defaultValue, refVOs[0].getRefPK()));
				}
			} else {
				fieldValueElements.add(createFieldValueElement(meta, display,
						defaultValue));
			}
		}
		return fieldValueElements;
	}

	private IFieldValueElement createFieldValueElementForDate(FilterMeta meta,
			String display, String defaultValue, String refPK) {
		// The element keeps the SystemFunction as its value object, while its value string is the
		// computed date, so the function text travels together with its evaluated result.
		SystemFunction sysFunction = new SystemFunction(defaultValue);
		switch (meta.getDataType()) {
		case 3:
		case 10:
			UFDate date = UFDate.getDate(refPK);
			return new DefaultFieldValueElement(display, date.toString(),
					sysFunction);
		case 8:
			// Type 8 uses UFDateTime and its toLocalString here, whereas
			// createFieldValueElementForSingleValue parses type 8 as UFTime.
			UFDateTime dateTime = new UFDateTime(refPK);
			return new DefaultFieldValueElement(display, dateTime
					.toLocalString(), sysFunction);
		default:
			return null;
		}
	}

	/**
	 * 构造默认的单个FieldValueElement
	 * 
	 * @param meta
	 *            FilterMeta
	 * @param display
	 *            String
	 * @param defaultValue
	 *            String
	 * @param refPK
	 *            The pk corresponding to the default value
	 * @return IFieldValueElement
	 */
	public IFieldValueElement createFieldValueElementForSingleValue(
			FilterMeta meta, String display, String defaultValue, String refPK) {
		// Date types 3 and 10 ignore refPK and take the date from defaultValue. Types 8 and 11
		// ignore defaultValue and parse refPK as UFTime. All other types go through
		// createFieldValueElement.
		switch (meta.getDataType()) {
		case 3:
		case 10:
			UFDate date = null;
			// A function is evaluated immediately, and its result PKs, joined by
			// SysFuncRefResultVOWrapper, are parsed as the date; otherwise the text is read as a
			// date-time and cut to its date part.
			if (isSysFunction(defaultValue)) {
				SystemFunction sf = new SystemFunction(defaultValue);
				RefResultVO[] values = sf.getFunctionValue();
				String value = SysFuncRefResultVOWrapper.getRefPKStr(values);
				date = UFDate.getDate(value);
			} else {
				date = new UFDateTime(defaultValue).getDate();
			}
			// Only the first 10 characters are kept when display exceeds 11: a 19-character
			// display becomes 10 characters, while an 11-character one stays whole. display must
			// not be null here.
			if (display.length() > 11)
				display = display.substring(0, 10);
			return new DefaultFieldValueElement(display, date.toString(), date);
		case 8:
		case 11:
			UFTime dateTime = new UFTime(refPK);
			return new DefaultFieldValueElement(display, dateTime
					.toLocalString(), dateTime);
		default:
			return createFieldValueElement(meta, display, defaultValue);
		}
	}

	private static boolean isSysFunction(String string) {
		return SystemFunction.isFunction(string);
	}

	/**
	 * Wraps function strings in SystemFunction so that later code can tell them apart from plain
	 * values with instanceof, as createFieldValueElement4Date does.
	 */
	private Object getValueObject(String value) {
		if (isSysFunction(value)) {
			return new SystemFunction(value);
		}
		return value;
	}

	/**
	 * 根据Filter元数据及值创建IFieldValueElement实例，主要用于默认Filter创建及T_CONDITION值处理
	 * 
	 * @param meta
	 *            FilterMeta
	 * @param display
	 *            String
	 * @param strValue
	 *            String
	 * @return IFieldValueElement
	 */
	public IFieldValueElement createFieldValueElement(FilterMeta meta,
			String display, String strValue) {
		// A function string becomes a SystemFunction here, otherwise the raw text. The string
		// builder stores this as the element's value object, and the date builder keeps it only
		// when it is a SystemFunction.
		Object valueObject = getValueObject(strValue);
		// An empty display falls back to the raw value text.
		if (StringUtils.isEmpty(display))
			display = strValue;
		// Data type codes not listed here return null, and callers such as
		// createFieldValueElements add that null without checking it.
		switch (meta.getDataType()) {
		case 0:
		case 5:
			// The meta's own RefResultVO is passed, so what the meta carries decides whether the
			// code/name path is taken.
			return createFieldValueElement4Ref(meta, display, strValue, meta
					.getRefVO());
		case 8:
		case 11:
			return createFieldValueElement4Datetime(display, strValue,
					valueObject);
		case 1:
			return createFieldValueElement4Integer(display, strValue,
					valueObject);
		case 2:
			return createFieldValueElement4Double(display, strValue,
					valueObject);
		case 7:
			return createFieldValueElement4String(display, strValue,
					valueObject);
		case 6:
			return createFieldValueElement4Combo(meta, strValue, display, null);
		case 3:
		case 10:
			return createFieldValueElement4Date(display, strValue, valueObject);
		case 4:
			return createFieldValueElement4Boolean(strValue);
		case 9:
			return createFieldValueElement4Multilang(display, strValue, meta
					.getLangSeq());
		default:
			return null;
		}
	}

	private IFieldValueElement createFieldValueElement4String(String display,
			String strValue, Object valueObject) {
		return new DefaultFieldValueElement(display, strValue, valueObject);

	}

	private IFieldValueElement createFieldValueElement4Multilang(
			String display, String strValue, int langSeq) {
		return new DefaultFieldValueElement(display, strValue,
				getlegalLangVO(langSeq));
	}

	private LanguageVO getlegalLangVO(int langSeq) {
		// Returns the enabled language whose langseq equals langSeq; a null list, an empty list or
		// no match yields null.
		LanguageVO[] langvos = MultiLangContext.getInstance().getEnableLangVOs();
		LanguageVO currLangVO = null;
		int iLen = (langvos == null ? 0 : langvos.length);
		// A sequence of 0 is treated as 1, so langSeq 0 matches the language whose langseq is 1.
		langSeq = (langSeq == 0 ? 1 : langSeq);
		for (int i = 0; i < iLen; i++) {
			if (langvos[i].getLangseq().intValue() == langSeq) {
				currLangVO = langvos[i];
				break;
			}
		}
		return currLangVO;
	}

	private IFieldValueElement createFieldValueElement4Integer(String display,
			String strValue, Object valueObject) {
		// Integer.valueOf throws NumberFormatException for text such as a function string or
		// "1.5".
		return new DefaultFieldValueElement(display, strValue, Integer
				.valueOf(strValue));
	}

	private IFieldValueElement createFieldValueElement4Double(String display,
			String strValue, Object valueObject) {
		return new DefaultFieldValueElement(display, strValue, new UFDouble(
				strValue));
	}

	private IFieldValueElement createFieldValueElement4Boolean(String strValue) {
		UFBoolean ufBoolean = UFBoolean.valueOf(strValue);
		// The label is looked up in the _Template resources under one of two IDs, chosen by the
		// parsed boolean; the enum's value is the UFBoolean itself.
		String resID = ufBoolean.booleanValue() ? "UPP_Template-000053"
				: "UPP_Template-000054";
		DefaultConstEnum enu = new DefaultConstEnum(ufBoolean,
				getMultiLang(resID));
		return new DefaultFieldValueElement(enu);

	}

	private static String getMultiLang(String resID) {
		return NCLangRes4VoTransl.getNCLangRes().getStrByID("_Template", resID);
	}

	private IFieldValueElement createFieldValueElement4Date(String display,
			String strValue, Object valueObject) {

		UFDate date = null;
		UFDateTime dateTime = null;
		try {
			// An IllegalArgumentException from parsing is rethrown as BusinessRuntimeException
			// with a localized message.
			dateTime = new UFDateTime(strValue);
			date = dateTime.getDate();
		} catch (IllegalArgumentException e) {
			throw new BusinessRuntimeException(NCLangRes4VoTransl
					.getNCLangRes().getStrByID("_Template",
							"UPP_NewQryTemplate-0153"));
		}

		if (display == null)
			display = dateTime.toString();
		if (display.length() > 11)
			display = display.substring(0, 10);

		// A SystemFunction value object is kept so the element still carries the function; any
		// other value is replaced by the parsed UFDateTime. The value string is always just the
		// date part.
		if (!(valueObject instanceof SystemFunction))
			valueObject = dateTime;
		return new DefaultFieldValueElement(display, date.toString(),
				valueObject);
	}

	private IFieldValueElement createFieldValueElement4Datetime(
			String display, String strValue, Object valueObject) {
		UFTime dateTime = null;
		try {
			// A parse failure maps to a different localized message than in the date branch. The
			// element carries the parsed UFTime both as its value object and in string form.
			dateTime = new UFTime(strValue);
		} catch (IllegalArgumentException e) {
			throw new BusinessRuntimeException(NCLangRes4VoTransl
					.getNCLangRes().getStrByID("_Template",
							"UPP_NewQryTemplate-0154"));
		}
		if (display == null)
			display = dateTime.toString();
		if (!(valueObject instanceof SystemFunction))
			valueObject = dateTime;
		return new DefaultFieldValueElement(display, dateTime.toString(),
				dateTime);
	}

	private DefaultConstEnum createDefaultConstEnum(FilterMeta meta,
			String strValue, String display) {
		// A description that begins with "I" makes the enum value an Integer, so strValue "2"
		// becomes Integer 2; with such a description, non-numeric text throws
		// NumberFormatException. Otherwise the text is kept as it is.
		boolean isIntIndex = meta.getValueEditorDescription().startsWith(
				"I");
		Object value = isIntIndex ? Integer.valueOf(strValue)
				: strValue;
		return new DefaultConstEnum(value, display);
	}

	private IFieldValueElement createFieldValueElement4Combo(FilterMeta meta,
			String strValue, String display, RefResultVO refVO) {
		DefaultConstEnum constEnum = createDefaultConstEnum(meta, strValue,
				display);
		return new DefaultFieldValueElement(
				constEnum);
	}

	/**
	 * 创建参照类型，枚举类型的FieldValueElement
	 * 
	 * @param meta
	 *            FilterMeta
	 * @param display
	 *            String
	 * @param strValue
	 *            String
	 * @param refVO
	 *            RefResultVO
	 * @return IFieldValueElement
	 */
	public IFieldValueElement createFieldValueElement4Ref(FilterMeta meta,
			String display, String strValue, RefResultVO refVO) {
		// A null refVO, or one whose PK starts with "#", takes the PK-only path that uses strValue
		// and display. Otherwise the code, name and PK all come from refVO, and strValue and
		// display are not read.
		boolean isWithPK = refVO == null || refVO.getRefPK().startsWith("#");
		return isWithPK ? createFieldValueElement4Ref(meta, display, strValue)
				: createFieldValueElement4RefWithCodeName(meta, refVO);
	}

	/**
	 * 用于QueryItem创建时，
	 * 
	 * @param meta
	 *            FilterMeta
	 * @param display
	 *            String
	 * @param strValue
	 *            String
	 * @return IFieldValueElement
	 */
	private IFieldValueElement createFieldValueElement4Ref(FilterMeta meta,
			String display, String strValue) {
		// A function string is evaluated now. The display becomes the joined result names and the
		// value string the joined PKs, the SystemFunction is the value object, and the meta's
		// return type is copied onto the element.
		if (isSysFunction(strValue)) {
			SystemFunction sf = new SystemFunction(strValue);
			RefResultVO[] values = sf.getFunctionValue();
			// Clears the RefVO on the shared FilterMeta itself, so later calls that read
			// meta.getRefVO() see null.
			meta.setRefVO(null);
			DefaultFieldValueElement defaultFieldValueElement = new DefaultFieldValueElement(
					SysFuncRefResultVOWrapper.getRefNameStr(values),
					SysFuncRefResultVOWrapper.getRefPKStr(values), sf);
			defaultFieldValueElement.setReturnType(meta.getReturnType());
			return defaultFieldValueElement;
		}
		// A plain value becomes a RefValueObject that holds only the PK, with no code or name.
		RefValueObject refVO = createRefValueObject(strValue);
		return new DefaultFieldValueElement(
				display, strValue, refVO);
	}

	private IFieldValueElement createFieldValueElement4RefWithCodeName(
			FilterMeta meta, RefResultVO refVO) {
		RefValueObject refVo = createRefValueObjectWithCodeName(refVO);
		String showString = getShowString(meta, refVO);
		// The shown text and the value string are chosen independently: for example, dispType 1
		// with returnType 2 shows the name but carries the PK.
		String sqlString = getSqlString(meta, refVO);
		return new DefaultFieldValueElement(
				showString, sqlString, refVo);
	}

	private IFieldValueElementEditor createFieldValueElementEditorByMeta(
			FilterMeta meta) {
		return null;
	}

	private boolean isMultiLangNameRef(IFieldValueElementEditor editor) {
		return false;
	}

	private RefValueObject createRefValueObject(String pk) {
		RefValueObject refVO = new RefValueObject();
		refVO.setPk(pk);
		return refVO;
	}

	private RefValueObject createRefValueObjectWithCodeName(RefResultVO refVO) {
		RefValueObject refValueObject = new RefValueObject();
		refValueObject.setPk(refVO.getRefPK());
		refValueObject.setCode(refVO.getRefCode());
		refValueObject.setName(refVO.getRefName());
		return refValueObject;
	}

	private String getShowString(FilterMeta meta, RefResultVO refVO) {
		// 显示类型为0时显示编码，否则显示名称
		boolean isDispCode = meta.getDispType() == 0;
		return isDispCode ? refVO.getRefCode() : refVO.getRefName();
	}

	private String getSqlString(FilterMeta meta, RefResultVO refVO) {
		// 返回类型：0为编码，1为名称，其余为主键
		switch (meta.getReturnType()) {
		case 0:
			return refVO.getRefCode();
		case 1:
			return refVO.getRefName();
		default:
			return refVO.getRefPK();
		}
	}
}
