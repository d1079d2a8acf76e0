// Stand-in support for the template VOs below: a row whose attributes are its column names.
package nc.vo.pub.query;

import java.util.HashMap;

import nc.vo.pub.CircularlyAccessibleValueObject;

abstract class TemplateRowVO extends CircularlyAccessibleValueObject {
	private static final long serialVersionUID = 1L;

	private HashMap<String, Object> values = new HashMap<String, Object>();

	@Override
	public Object getAttributeValue(String name) {
		return values.get(name);
	}

	@Override
	public void setAttributeValue(String name, Object value) {
		values.put(name, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object clone() {
		TemplateRowVO c = (TemplateRowVO) super.clone();
		c.values = (HashMap<String, Object>) values.clone();
		return c;
	}
}
