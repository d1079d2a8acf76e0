// Stand-in for the platform's helper that joins the keys or names of system-function results.
package nc.pub.querytemplet.util;

import java.util.ArrayList;
import java.util.List;

import nc.vo.pub.query.RefResultVO;

public class SysFuncRefResultVOWrapper {

	public static String getRefPKStr(RefResultVO[] values) {
		return join(values, true);
	}

	public static String getRefNameStr(RefResultVO[] values) {
		return join(values, false);
	}

	private static String join(RefResultVO[] values, boolean pk) {
		if (values == null)
			return null;
		List<String> parts = new ArrayList<String>();
		for (RefResultVO vo : values)
			parts.add(pk ? vo.getRefPK() : vo.getRefName());
		return String.join(",", parts);
	}
}
