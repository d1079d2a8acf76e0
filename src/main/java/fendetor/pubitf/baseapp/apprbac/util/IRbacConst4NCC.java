package fendetor.pubitf.baseapp.apprbac.util;

import nc.vo.uap.rbac.util.IRbacConst;

/**
 * 定义NC权限机制中的常量
 */
public class IRbacConst4NCC implements IRbacConst {

  /**
   * 系统运维员级别的职责
   */
  public final static String RESP_APP = "93805b1b-2f3f-4780-b73a-9ce73cb55868";

  // 应用编码前缀
  public static final String[] DIWORKAPPPREFIX = new String[] {"6002", "6005", "6007", "6008",
      "6009", "6016", "6020", "6050", "6052", "6065", "6053"};

}
