/*
 * Serializable holder shared by both posted condition forms: the tree form's Condition and the
 * flat form's Conditions each extend it with their own value type V, so one set of accessors
 * serves both. Its state is plain fields with getters and setters that do no checks; in the
 * example a group node sets only logic and its children, while a leaf sets field, operator type,
 * display and value.
 */
package fendetor.dto.baseapp.querytree.dataformat;

import java.io.Serializable;

import nc.vo.pub.query.RefResultVO;

/**
 * A posted field condition: field, operator type, values (of type V), display and reference
 * information, and the logic that joins it.
 */
public class FieldCondition<V> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String field;
	private String oprtype;
	private V value;
	private String display;
	private String datatype;
	private RefResultVO refVO;
	private String refurl;
	/**
	 * Primitive, so an unset language sequence reads as 0 rather than null.
	 */
	private int langSeq;
	/**
	 * A Boolean object, so besides true and false it can be null when the post leaves it out.
	 */
	private Boolean isIncludeSub;
	/**
	 * Set on group nodes; the example builds its leaf conditions without it, so there it stays
	 * null.
	 */
	private String logic;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getOprtype() {
		return oprtype;
	}

	public void setOprtype(String oprtype) {
		this.oprtype = oprtype;
	}

	public V getValue() {
		return value;
	}

	public void setValue(V value) {
		this.value = value;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getDatatype() {
		return datatype;
	}

	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

	public RefResultVO getRefVO() {
		return refVO;
	}

	public void setRefVO(RefResultVO refVO) {
		this.refVO = refVO;
	}

	public String getRefurl() {
		return refurl;
	}

	public void setRefurl(String refurl) {
		this.refurl = refurl;
	}

	public int getLangSeq() {
		return langSeq;
	}

	public void setLangSeq(int langSeq) {
		this.langSeq = langSeq;
	}

	public Boolean getIsIncludeSub() {
		return isIncludeSub;
	}

	public void setIsIncludeSub(Boolean isIncludeSub) {
		this.isIncludeSub = isIncludeSub;
	}

	public String getLogic() {
		return logic;
	}

	public void setLogic(String logic) {
		this.logic = logic;
	}
}
