/*
 * Builds the fixed set of root menu entries shown by the management console. getNodes returns the
 * administration entries and getSecurityNodes returns the three log viewers. Each private init
 * method fills one RootNode with a code, a localized name, a page path, an icon and a permission
 * code. The lists are rebuilt on every call, and nothing is cached.
 */
package fendetor.baseapp.root.tool;

import com.yonyou.cloud.ncc.NCCEnv;

import java.util.ArrayList;
import java.util.List;

import nc.vo.ml.NCLangRes4VoTransl;

import fendetor.baseapp.root.vo.RootNode;

public class LoadNode {

  /**
   * A fresh instance is returned on each call, which is harmless because the class holds no state.
   */
  public static LoadNode getInstance() {
    return new LoadNode();
  }

  /**
   * The order of additions sets the order of the returned list, and callers see that order.
   */
  public List<RootNode> getNodes() {
    List<RootNode> nodes = new ArrayList<>();
    nodes.add(initBc());
    nodes.add(initBcUser());
    nodes.add(initSuperUser());
    nodes.add(initDoubleEngine());
    // The database separation entry is appended last, and only when the environment reports the
    // databases as not merged, so this list has four or five entries.
    if (!NCCEnv.isDBMerged()) {
      // 数据库分离配置
      nodes.add(initDbSeperateConfig());
    }

    return nodes;
  }

  /**
   * Always exactly three entries, in the order business log, login log, security log.
   */
  public List<RootNode> getSecurityNodes() {
    List<RootNode> nodes = new ArrayList<>();
    nodes.add(initBusiLog());// 业务日志
    nodes.add(initEnterLog());// 登陆日志
    nodes.add(initSecurityLog());// 安全日志
    return nodes;
  }

  /**
   * 业务单元列表
   */
  private RootNode initBc() {
    RootNode node = new RootNode();
    // The code must be set before the name, because the name lookup reads it back. For example,
    // code "109990" gives resource id "D109990" in the "menucode" group.
    node.setCode("109990");
    node.setName(
        NCLangRes4VoTransl.getNCLangRes().getStrByID("menucode", "D" + node.getCode()));
    node.setUrl("/fendetor/resources/uap/root/sysManage/main/index.html");
    node.setIcon("../../../../platform/assets/pageMainIcon/yewushezhilei1.svg");
    // The permission code is set on its own and is not derived from the node code. The log entries
    // use a different pattern, so each must be kept in step with the permission setup by hand.
    node.setAuthCode("109990BCM");
    return node;
  }

  /**
   * 业务单元用户
   */
  private RootNode initBcUser() {
    RootNode node = new RootNode();
    node.setCode("109991");
    // Unlike the other nodes, this uses getString with a fallback label, so a missing resource
    // entry still yields a readable name.
    node.setName(NCLangRes4VoTransl.getNCLangRes().getString("menucode", "系统管理员",
        "D" + node.getCode()));
    node.setUrl("/fendetor/resources/uap/root/systemManager/main/index.html");
    node.setIcon("../../../../platform/assets/pageMainIcon/yewushezhilei2.svg");
    node.setAuthCode("109991BCMUser");
    return node;
  }

  /**
   * 超级管理员
   */
  private RootNode initSuperUser() {
    RootNode node = new RootNode();
    node.setCode("109994");
    node.setName(
        NCLangRes4VoTransl.getNCLangRes().getStrByID("menucode", "D" + node.getCode()));
    node.setUrl("/fendetor/resources/uap/root/supmanage/main/index.html");
    node.setIcon("../../../../platform/assets/pageMainIcon/yewushezhilei2.svg");
    node.setAuthCode("109994SUPM");
    return node;
  }

  /**
   * 单据业务流程管理
   */
  private RootNode initDoubleEngine() {
    RootNode node = new RootNode();
    node.setCode("109995");
    node.setName(
        NCLangRes4VoTransl.getNCLangRes().getStrByID("menucode", "D" + node.getCode()));
    node.setUrl("/fendetor/resources/uap/root/doubleengine/main/index.html");
    node.setIcon("../../../../platform/assets/pageMainIcon/yewushezhilei3.svg");
    node.setAuthCode("109995DOBE");
    return node;
  }

  private RootNode initBusiLog() {
    RootNode node = new RootNode();
    node.setCode("109996");
    node.setName(
        NCLangRes4VoTransl.getNCLangRes().getStrByID("menucode", "D" + node.getCode()));
    node.setUrl("/fendetor/resources/uap/root/busLog/main/index.html");
    node.setIcon("../../../../platform/assets/pageMainIcon/yewushezhilei4.svg");
    node.setAuthCode("10220BLOG0");
    return node;
  }

  private RootNode initEnterLog() {
    RootNode node = new RootNode();
    node.setCode("109997");
    node.setName(
        NCLangRes4VoTransl.getNCLangRes().getStrByID("menucode", "D" + node.getCode()));
    node.setUrl("/fendetor/resources/uap/root/enterLog/main/index.html");
    node.setIcon("../../../../platform/assets/pageMainIcon/yewushezhilei5.svg");
    node.setAuthCode("10220SLOG0");
    return node;
  }

  private RootNode initSecurityLog() {
    RootNode node = new RootNode();
    node.setCode("109998");
    node.setName(
        NCLangRes4VoTransl.getNCLangRes().getStrByID("menucode", "D" + node.getCode()));
    node.setUrl("/fendetor/resources/uap/root/securityLog/main/index.html");
    node.setIcon("../../../../platform/assets/pageMainIcon/yewushezhilei6.svg");
    node.setAuthCode("10220SELOG");
    return node;
  }

  /**
   * 数据库分离配置
   */
  private RootNode initDbSeperateConfig() {
    RootNode node = new RootNode();
    node.setCode("109999");
    node.setName(
        NCLangRes4VoTransl.getNCLangRes().getStrByID("menucode", "D" + node.getCode()));
    node.setUrl("/fendetor/resources/uap/root/dbseparateconfig/main/index.html");
    node.setIcon("../../../../platform/nc-lightapp-front/assets/pageMainIcon/yewushezhilei6.svg");
    node.setAuthCode("1099separate");
    return node;
  }
}
