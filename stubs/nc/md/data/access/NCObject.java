// Stand-in for the platform's metadata view of a VO: attribute values by name; a multi-language column (name, name2..name6) reads as one MultiLangText.
package nc.md.data.access;

import nc.vo.pub.BeanHelper;
import nc.vo.pub.CircularlyAccessibleValueObject;
import nc.vo.pub.lang.MultiLangText;

public class NCObject {

	private final CircularlyAccessibleValueObject vo;

	private NCObject(CircularlyAccessibleValueObject vo) {
		this.vo = vo;
	}

	public static NCObject newInstance(CircularlyAccessibleValueObject vo) {
		return new NCObject(vo);
	}

	public Object getAttributeValue(String attrName) {
		Object value = vo.getAttributeValue(attrName);
		if (BeanHelper.getGetMethod(vo, attrName + 2) == null)
			return value;
		MultiLangText text = new MultiLangText();
		text.setText(0, (String) value);
		for (int i = 2; i <= 6; i++)
			text.setText(i, (String) vo.getAttributeValue(attrName + i));
		return text;
	}
}
