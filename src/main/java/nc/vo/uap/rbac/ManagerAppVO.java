/*
 * Value object for one row of table sm_gm_app, keyed by pk_gm_app, carrying an app code plus dr
 * and ts columns. It has no parent key, so it is persisted as a standalone row.
 */
package nc.vo.uap.rbac;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDateTime;

public class ManagerAppVO extends SuperVO {
  private static final long serialVersionUID = 1029227358826267130L;

  private String pk_gm_app = null;

  private String appcode = null;

  private Integer dr;

  private UFDateTime ts;

  @Override
  public String getPKFieldName() {
    return "pk_gm_app";
  }

  public String getParentPKFieldName() {
    return null;
  }

  /**
   * Static copy of the table name for use without an instance. It must stay equal to getTableName.
   */
  public static String getDefaultTableName() {
    return "sm_gm_app";
  }

  /**
   * Returns the same literal as getDefaultTableName, so a rename must change both methods.
   */
  @Override
  public String getTableName() {
    return "sm_gm_app";
  }

  public String getPk_gm_app() {
    return pk_gm_app;
  }

  public void setPk_gm_app(String pk_gm_app) {
    this.pk_gm_app = pk_gm_app;
  }

  public String getAppcode() {
    return appcode;
  }

  public void setAppcode(String appcode) {
    this.appcode = appcode;
  }

  public Integer getDr() {
    return dr;
  }

  public void setDr(Integer dr) {
    this.dr = dr;
  }

  public UFDateTime getTs() {
    return ts;
  }

  public void setTs(UFDateTime ts) {
    this.ts = ts;
  }
}
