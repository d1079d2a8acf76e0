// Stand-in for the platform's query-template condition row; attributes are its column names.
package nc.vo.pub.query;

import nc.ui.querytemplate.meta.FilterMeta;
import nc.vo.querytemplate.md.MDFilterMeta;

public class QueryConditionVO extends TemplateRowVO {
	private static final long serialVersionUID = 1L;

	public String getFieldCode() {
		return (String) getAttributeValue("field_code");
	}

	public Boolean getIfUsed() {
		return (Boolean) getAttributeValue("if_used");
	}

	public Boolean getIfOrder() {
		return (Boolean) getAttributeValue("if_order");
	}

	public Boolean getIfImmobility() {
		return (Boolean) getAttributeValue("if_immobility");
	}

	public Boolean getIfMust() {
		return (Boolean) getAttributeValue("if_must");
	}

	public Boolean getIsCondition() {
		return (Boolean) getAttributeValue("is_condition");
	}

	public Boolean getIfNotMDCondition() {
		return (Boolean) getAttributeValue("if_notmdcondition");
	}

	public boolean isNotMDCondition() {
		return Boolean.TRUE.equals(getIfNotMDCondition());
	}

	/** Set from the template's metadata flag when the template is read. */
	public Boolean isFromMetaData() {
		return Boolean.TRUE.equals(getAttributeValue("from_metadata"));
	}

	/** isMultiTB: the template spans several tables (the field codes then carry them). */
	public FilterMeta convertVO2Meta(boolean isMultiTB) {
		return new FilterMeta(this);
	}

	public MDFilterMeta convertVO2MDMeta(String beanID, boolean isMultiTB) {
		return new MDFilterMeta(this, beanID);
	}
}
