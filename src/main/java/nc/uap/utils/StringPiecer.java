/*
 * Joins values into a quoted, comma-separated list such as 'A','B', in the form used inside an SQL
 * IN clause. Values come either from plain objects or from a named attribute of SuperVO rows.
 * Helpers also pull that attribute out as a String array, with or without duplicates. Null or
 * empty input gives null rather than an empty string.
 */
package nc.uap.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nc.vo.pub.SuperVO;

import fendetor.commons.lang.ArrayUtils;

/**
 * 拼串工具
 * 
 * 他负责将一个一个的字段用一定格式组合成一个字符串如 ‘A’,’B’,’C’,’D‘ etc.
 * 
 * 
 */
@SuppressWarnings("unchecked")
public class StringPiecer {

  public StringPiecer() {
    super();

  }

  /**
   * Duplicates are compared by toString. For example, {"A","B","A"} gives 'A','B'. A null element
   * throws NullPointerException. Each value is checked against a list, so the cost grows with the
   * square of the input size.
   */
  public static String getDefaultPiecesTogether(Object[] objArray) {
    StringBuilder sb = null;
    String rtnString = null;
    List v = new ArrayList();
    if ((objArray != null) && (objArray.length > 0)) {
      sb = new StringBuilder();
      for (int i = 0; i < objArray.length; i++) {
        if (!v.contains(objArray[i].toString())) {
          v.add(objArray[i].toString());
          sb.append("'");
          sb.append(objArray[i].toString());
          sb.append("',");
        }
      }

      if (sb.toString().length() > 0) {
        // Drops the comma after the last quoted value.
        sb.deleteCharAt(sb.toString().length() - 1);
      }
      rtnString = sb.toString();
      v.clear();
    }
    return rtnString;
  }

  /**
   * 将SuperVO组合成一个In Phrase
   * 
   * @param vos
   * @param attr
   * @return
   */
  public static String getDefaultPiecesTogether(SuperVO[] vos, String attr) {
    StringBuffer sb = null;
    String rtnString = null;
    List v = new ArrayList();
    if ((vos != null) && (vos.length > 0)) {
      sb = new StringBuffer();
      for (int i = 0; i < vos.length; i++) {
        if (!v.contains(vos[i].getAttributeValue(attr))) {
          v.add(vos[i].getAttributeValue(attr));
          sb.append("'");
          sb.append(vos[i].getAttributeValue(attr));
          sb.append("',");
        }
      }

      if (sb.toString().length() > 0) {
        sb.deleteCharAt(sb.toString().length() - 1);
      }
      v.clear();
      rtnString = sb.toString();
    }
    return rtnString;
  }

  /**
   * Keeps input order and duplicates, with one slot per row. A non-String attribute value throws
   * ClassCastException.
   */
  public static String[] getStrArray(SuperVO[] vos, String attr) {
    if (ArrayUtils.isEmpty(vos)) {
      return null;
    }
    String[] retArray = new String[vos.length];
    for (int i = 0; i < retArray.length; i++) {
      retArray[i] = (String) vos[i].getAttributeValue(attr);
    }
    return retArray;
  }

  /**
   * The HashSet removes duplicates, so the output order is not the row order. A null attribute may
   * appear once as a null element.
   */
  public static String[] getStrArrayDistinct(SuperVO[] vos, String attr) {
    if (ArrayUtils.isEmpty(vos)) {
      return null;
    }
    Set<String> retSet = new HashSet<String>();
    for (SuperVO vo : vos) {
      String str = (String) vo.getAttributeValue(attr);
      if (!retSet.contains(str)) {
        retSet.add(str);
      }
    }
    return retSet.toArray(new String[0]);
  }

}
