/*
 * Returns a SuperVO's display name in the current language by reading the name field with the
 * language sequence as a suffix.
 */
package fendetor.vo.util;

import nc.vo.ml.MultiLangUtil;
import nc.vo.pub.SuperVO;

import fendetor.commons.lang.StringUtils;

public class MultiLangNameUtil {
	public static String getNameByMultiLang(SuperVO vo, String nameField) {
		String s = null;
		if (StringUtils.isEmpty(nameField)) {
			nameField = "name";
		}
		// Sequence 1 reads the base field; for sequences 2 to 6 the number is appended, so
		// sequence 3 with "name" reads "name3". Any other sequence reads nothing here.
		switch (MultiLangUtil.getCurrentLangSeq()) {
		case 1: {
			s = (String) vo.getAttributeValue(nameField);
			break;
		}
		case 2: {
			s = (String) vo.getAttributeValue(nameField + 2);
			break;
		}
		case 3: {
			s = (String) vo.getAttributeValue(nameField + 3);
			break;
		}
		case 4: {
			s = (String) vo.getAttributeValue(nameField + 4);
			break;
		}
		case 5: {
			s = (String) vo.getAttributeValue(nameField + 5);
			break;
		}
		case 6: {
			s = (String) vo.getAttributeValue(nameField + 6);
			break;
		}
		default: {
			break;
		}
		}
		// A null or blank localized value falls back to the base field, and the result is stripped
		// to empty, never null.
		if (s == null || s.trim().length() == 0) {
			s = (String) vo.getAttributeValue(nameField);
		}
		return StringUtils.stripToEmpty(s);
	}
}
