/*
 * Static helpers for checking request parameter maps and quoting SQL string literals; neither
 * keeps any state.
 */
package fendetor.pub.baseapp.util;

import java.util.Map;

public class ParamUtil {



	public static boolean paramExist(Map<String, Object> params,String k) {
		// For example, a value of "" or "undefined" gives false, while 0 gives true because "0" is
		// not empty.
		return  params.get(k) != null && params.get(k).toString().length() > 0 && !"undefined".equals(params.get(k).toString());
	}
	
	public static void sop(String str) {
	}
	/**
	 * 
	 * @Description : 转义ORACLE数据库中特殊字符如：'
	 * @param inputString  输入字符串
	 * @returnType String
	 */
	public static String sqlEncode(Object inputString){
	  return inputString.toString().replaceAll("'", "''");
	}
}
