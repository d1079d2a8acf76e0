// Stand-in for the platform's string helper.
package nc.vo.jcom.lang;

public class StringUtil {

	public static boolean isEmptyWithTrim(String str) {
		return str == null || str.trim().isEmpty();
	}
}
