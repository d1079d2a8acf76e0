/*
 * Returns localized strings by product and resource id. Most overloads end in NCLangRes4VoTransl,
 * while getString2 uses NCLangResOnserver with a fallback default. The Object varargs overload
 * converts its arguments to strings and passes them on to the overload that takes a path, using a
 * null path.
 */
package nc.uap.utils;

import nc.bs.ml.NCLangResOnserver;
import nc.vo.ml.NCLangRes4VoTransl;

import fendetor.commons.lang.ObjectUtils;
import fendetor.commons.lang.StringUtils;

public class ResHelper {

	/**
	 * Prefixes "setAttributeValue" to a localized message filled with the name and value; value
	 * must be non-null, since toString is called on it.
	 */
	public static String getClassCastErrMsg(String name, Object value) {
		return "setAttributeValue" + getString("100001baseapp_0", "0100001baseapp-0176", new String[] { name, value.toString() });
	}

	/**
	 * A blank resource id returns the empty string without asking the resource store.
	 */
	public static String getString(String strProductID, String strResourceID) {
		if (StringUtils.isBlank(strResourceID))
			return "";
		return NCLangRes4VoTransl.getNCLangRes().getStrByID(strProductID, strResourceID);
	}

	public static String getString(String strProductID, String strResourceID, String... strValues) {
		return getString(strProductID, strResourceID, null, strValues);
	}

	public static String getString(String strProductID, String strResourceID, Object... objValues) {
		String[] strValues = new String[] {};
		if (objValues != null) {
			strValues = new String[objValues.length];
			for (int i = 0; i < objValues.length; i++)
				strValues[i] = ObjectUtils.toString(objValues[i]);
		}
		return getString(strProductID, strResourceID, null, strValues);
	}

	public static String getString(String strProductID, String strResourceID, String strPath, String[] strValues) {
		if (StringUtils.isBlank(strResourceID))
			return "";
		return NCLangRes4VoTransl.getNCLangRes().getStrByID(strProductID, strResourceID, strPath, strValues);
	}

	public static String getString(String strProductID, String[] strResourceIDs) {
		return NCLangRes4VoTransl.getNCLangRes().getStrByID(strProductID, strResourceIDs);
	}

	/**
	 * Returns strDefaultName when either id is empty; otherwise the server-side resource lookup
	 * gets the default too.
	 */
	public static String getString2(String strProductID, String strResourceID, String strDefaultName) {
		if (StringUtils.isEmpty(strProductID) || StringUtils.isEmpty(strResourceID))
			return strDefaultName;
		return NCLangResOnserver.getInstance().getString(strProductID, strDefaultName, strResourceID);
	}

}
