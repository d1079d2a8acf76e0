package fendetor.pubitf.baseapp.prealertbase.util;

import java.util.List;

/**
 * Plain tree node holder with a single nested TreeSonDTO. It has no behaviour of its own.
 */
public class TreeDTO {

  private String refpk;

  private String pid;

  private String refname;

  private String refcode;

  private List<Object> values;
  
  private TreeSonDTO dto;

  /**
   * @return dto
   */
  public TreeSonDTO getDto() {
    return dto;
  }

  /**
   * @param dto 要设置的 dto
   */
  public void setDto(TreeSonDTO dto) {
    this.dto = dto;
  }

  /**
   * @return refpk
   */
  public String getRefpk() {
    return refpk;
  }

  /**
   * @param refpk 要设置的 refpk
   */
  public void setRefpk(String refpk) {
    this.refpk = refpk;
  }

  /**
   * @return pid
   */
  public String getPid() {
    return pid;
  }

  /**
   * @param pid 要设置的 pid
   */
  public void setPid(String pid) {
    this.pid = pid;
  }

  /**
   * @return refname
   */
  public String getRefname() {
    return refname;
  }

  /**
   * @param refname 要设置的 refname
   */
  public void setRefname(String refname) {
    this.refname = refname;
  }

  /**
   * @return refcode
   */
  public String getRefcode() {
    return refcode;
  }

  /**
   * @param refcode 要设置的 refcode
   */
  public void setRefcode(String refcode) {
    this.refcode = refcode;
  }

  /**
   * @return values
   */
  public List<Object> getValues() {
    return values;
  }

  /**
   * @param values 要设置的 values
   */
  public void setValues(List<Object> values) {
    this.values = values;
  }

}
