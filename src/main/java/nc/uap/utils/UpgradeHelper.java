/*
 * Decides whether an upgrade goes from one version family to another by testing version strings
 * against reference prefixes. The named is_X_To_Y helpers fix the two prefixes and delegate to
 * isCorrectVersion. A "*" on either side matches any version. The trailing dot in a prefix
 * separates "6.1." from "6.11.", while a prefix without the dot matches the whole family.
 */
package nc.uap.utils;

import fendetor.commons.lang.StringUtils;

/**
 * 升级计算助手类
 * 
 * 
 */
public class UpgradeHelper {

  public UpgradeHelper() {
    super();

  }

  /**
   * 在升级过程中判断是否是正确的升级
   * 
   * @param strOldVersion
   *          旧版本串
   * @param strRefOldVersion
   *          旧版本参考版本串
   * @param strNewVersion
   *          新版本串
   * @param strRefNewVersion
   *          新版本参考版本串
   * @return boolean是否正确版本
   */
  public static boolean isCorrectVersion(String strOldVersion, String strRefOldVersion,
                                         String strNewVersion, String strRefNewVersion) {
    // If both sides are wildcards, the result is true without looking at the reference prefixes.
    if ("*".equals(strOldVersion) && "*".equals(strNewVersion)) return true;
    // indexOf equal to zero means the reference is a prefix of the version. For example, old "*"
    // with new "6.1.2" and reference "6.1." is accepted.
    if ("*".equals(strOldVersion) && StringUtils.indexOf(strNewVersion, strRefNewVersion) == 0)
      return true;
    if ("*".equals(strNewVersion) && StringUtils.indexOf(strOldVersion, strRefOldVersion) == 0)
      return true;
    // Both prefixes must match. For example, "6.0.3" to "6.11.0" fails with reference "6.1.",
    // because "6.11.0" does not start with "6.1.".
    if (StringUtils.indexOf(strOldVersion, strRefOldVersion) == 0
        && StringUtils.indexOf(strNewVersion, strRefNewVersion) == 0) return true;
    return false;
  }

  /**
   * 判断是否从6.0版本升级到6.1版本
   * 
   * @param strOldVersion
   *          旧版本串
   * @param strNewVersion
   *          新版本串
   * @return 是否从6.0版本升级到6.1版本
   */
  public static boolean is_6_0_To_6_1(String strOldVersion, String strNewVersion) {
    return isCorrectVersion(strOldVersion, "6.0.", strNewVersion, "6.1.");
  }

  public static boolean is_6_0_To_6_11(String strOldVersion, String strNewVersion) {
    return isCorrectVersion(strOldVersion, "6.0.", strNewVersion, "6.11.");
  }

  public static boolean is_6_0_To_6_1x(String strOldVersion, String strNewVersion) {
    // The reference "6.1" has no trailing dot, so "6.1.0", "6.11.0" and any other version starting
    // with "6.1" all match.
    return isCorrectVersion(strOldVersion, "6.0.", strNewVersion, "6.1");
  }

  public static boolean is_6_1_To_6_11(String strOldVersion, String strNewVersion) {
    return isCorrectVersion(strOldVersion, "6.1.", strNewVersion, "6.11.");
  }

  public static boolean is_6_1_To_6_3(String strOldVersion, String strNewVersion) {
    return isCorrectVersion(strOldVersion, "6.1.", strNewVersion, "6.3.");
  }

  public static boolean is_6_11_To_6_3(String strOldVersion, String strNewVersion) {
    return isCorrectVersion(strOldVersion, "6.11.", strNewVersion, "6.3.");
  }

  public static boolean is_6_1x_To_6_3(String strOldVersion, String strNewVersion) {
    // Same idea on the old side: any old version starting with "6.1", such as "6.1.2" or "6.11.0",
    // counts as the 6.1 family.
    return isCorrectVersion(strOldVersion, "6.1", strNewVersion, "6.3.");
  }

  public static boolean is_6_3_To_6_31(String strOldVersion, String strNewVersion) {
    return isCorrectVersion(strOldVersion, "6.3.", strNewVersion, "6.31.");
  }

  public static boolean is_6_3_To_6_5(String strOldVersion, String strNewVersion) {
    return isCorrectVersion(strOldVersion, "6.3.", strNewVersion, "6.5.");
  }

  public static boolean is_6_31_To_6_33(String strOldVersion, String strNewVersion) {
    return isCorrectVersion(strOldVersion, "6.31.", strNewVersion, "6.33.");
  }

  public static boolean is_6_31_To_6_5(String strOldVersion, String strNewVersion) {
    return isCorrectVersion(strOldVersion, "6.31.", strNewVersion, "6.5.");
  }

  public static boolean is_6_33_To_6_5(String strOldVersion, String strNewVersion) {
    return isCorrectVersion(strOldVersion, "6.33.", strNewVersion, "6.5.");
  }

  public static boolean is_6_3x_To_6_5(String strOldVersion, String strNewVersion) {
    // "6.3" with no dot accepts old versions "6.3.x", "6.31.x" and "6.33.x" in one check.
    return isCorrectVersion(strOldVersion, "6.3", strNewVersion, "6.5.");
  }
}
