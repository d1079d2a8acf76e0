/*
 * Turns prealert receivers into MessageReceiveConfig entries. createReceiveConfig first groups the
 * receivers by type id and then converts each group in one batch. A group with type id 86, or with
 * no reference model from buildRefModel, is converted directly from each receiver's pk and type
 * name. Any other group is looked up in bulk through its type's reference model, which supplies
 * the code and the name. Each config also carries three send-method flags from getCheckValue,
 * matched to its receiver by pk, and all methods are static with no shared state.
 */
package fendetor.pubitf.baseapp.prealertbase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import nc.ui.bd.ref.AbstractRefModel;
import nc.ui.bd.ref.busi.DefaultRoleRefModel;
import nc.ui.bd.ref.busi.ResponsibilityRefModel;
import nc.ui.bd.ref.busi.RoleGroupDefaultRefModel;
import nc.ui.bd.ref.busi.UserDefaultRefModel;
import nc.ui.bd.ref.busi.UserGroupRefModel;
import nc.ui.bd.ref.model.PsndocDefaultRefModel;
import nc.ui.org.alldata.ref.PostDefaultRefModel;
import nc.ui.pub.beans.constenum.DefaultConstEnum;

import fendetor.commons.lang.ArrayUtils;

import uap.vo.prealert.engine.SendMethod;
import uap.vo.prealert.engine.receiver.DeliverableReceiver;

public class ReceiveConfigFactory {

  /**
   * An empty input gives an empty array. Groups come out in HashMap iteration order, not input
   * order. Pks that the reference model cannot match produce no entry, so the result can be
   * shorter than the input.
   */
  public static MessageReceiveConfig[] createReceiveConfig(DeliverableReceiver[] receivers) {
    if (ArrayUtils.isEmpty(receivers)) {
      return new MessageReceiveConfig[0];
    }

    // 存放receiverConfig
    List<MessageReceiveConfig> receiverConfigs = new ArrayList<MessageReceiveConfig>();

    // 首先对receiver进行分类
    Map<Integer, List<DeliverableReceiver>> classifiedMap =
        classifyDeliverableReceiver(receivers);

    // 遍历map，将同一类的receiver集合进行批量的转换
    Iterator<Integer> iterator = classifiedMap.keySet().iterator();
    while (iterator.hasNext()) {
      // 逐个取出一个类型
      Integer receiverType = iterator.next();

      // 获取同一类型的receiver集合，进行批量操作
      List<DeliverableReceiver> receiverList = classifiedMap.get(receiverType);

      // 构造一个该类型下的MessageReceiverConfig集合
      List<MessageReceiveConfig> underSomeTypeList = createReceiveConfigList(receiverList);
      receiverConfigs.addAll(underSomeTypeList);
    }

    // 将receiverConfigs转换为数组后返回
    return receiverConfigs.toArray(new MessageReceiveConfig[0]);
  }

  /**
   * Each of the ids 1, 2, 3, 6, 7, 11 and 12 gets a fresh instance of its own model class. Any
   * other id returns null, and dealWithNonSelfDefRcv treats that as a type it cannot look up. The
   * role, user-group and role-group models are built with their auth filter switched off.
   */
  public static AbstractRefModel buildRefModel(int receiverType) {
    AbstractRefModel refModel = null;
    switch(receiverType) {
      case 1:
        refModel = new UserDefaultRefModel();
        break;
      case 2:
        refModel = new DefaultRoleRefModel();
        ((DefaultRoleRefModel)refModel).setIsAuthFilter(false); // 默认不启用角色权限
        break;
      case 3:
        refModel = new PostDefaultRefModel();
        break;
      case 6:
        refModel = new UserGroupRefModel();
        ((UserGroupRefModel)refModel).setIsAuthFilter(false); // 默认不启用用户组权限
        break;
      case 7:
        refModel = new RoleGroupDefaultRefModel();
        ((RoleGroupDefaultRefModel)refModel).setIsAuthFilter(false); // 默认不启用角色组权限
        break;
      case 11:
        refModel = new ResponsibilityRefModel();
        break;
      case 12:
        refModel = new PsndocDefaultRefModel();
        break;
      default:
        break;
    }
    return refModel;
  }

  /**
   * Flags for send-method ids 1, 7 and 6, in that order. Each id starts false and is set true when
   * the receiver has a send method with that id. Example: methods with ids 7 and 3 give {false,
   * true, false}, since id 3 is stored but never returned.
   */
  private static boolean[] getCheckValue(DeliverableReceiver receiver) {
    Map<Integer, Boolean> valueMap = new HashMap<>();
    valueMap.put(1, false);
    valueMap.put(7, false);
    valueMap.put(6, false);
    for (SendMethod method : receiver.getSendMethod()) {
      valueMap.put(method.getId(), true);
    }
    boolean[] checkValue = {valueMap.get(1), valueMap.get(7), valueMap.get(6)};
    return checkValue;
  }

  /**
   * 构造一个同一类型的MessageReceiverConfig集合
   * @param receiverList
   * @return
   */
  private static List<MessageReceiveConfig> createReceiveConfigList(List<DeliverableReceiver> receiverList) {
    // 返回结果集合
    List<MessageReceiveConfig> configs = new ArrayList<MessageReceiveConfig>();

    // 建立一个包含id和对应的SendMethodChecked的map
    Map<String, boolean[]> checkValueArrayMap = new HashMap<>();

    // 获取同类型的receiver的pk
    List<String> pkList = new ArrayList<String>();
    // pkList keeps the receivers' order, so index i matches receiverList. When a pk appears twice,
    // the map keeps the later receiver's flags.
    for (DeliverableReceiver receiver : receiverList) {
      checkValueArrayMap.put(receiver.getPk(), getCheckValue(receiver));
      pkList.add(receiver.getPk());
    }

    // 判断该类型下的引用是否都可以在同一个refModel中解决
    if (isSelfDefRcv(receiverList.get(0))) {
      // 处理无法匹配的自定义类型情况
      dealWithSelfDefRcv(receiverList, configs, checkValueArrayMap, pkList);
    } else {
      // 处理相对而言能够进行引用的接收人类型
      dealWithNonSelfDefRcv(receiverList, configs, checkValueArrayMap, pkList);
    }
    return configs;
  }

  /**
   * Callers pass only a group's first receiver, and every receiver in a group shares one type id,
   * so the answer holds for the whole group.
   */
  private static boolean isSelfDefRcv(DeliverableReceiver receiver) {
    return (receiver.getType().getId().intValue() == 86);
  }

  /**
   * No lookup happens here: the enum holds the pk and the type name, and the config name is empty.
   * Relies on pkList being index-aligned with receiverList.
   */
  private static void dealWithSelfDefRcv(List<DeliverableReceiver> receiverList, List<MessageReceiveConfig> configs,
      Map<String, boolean[]> checkValueArrayMap, List<String> pkList) {
    for(int i = 0;i<receiverList.size();i++) {
      // 使用接收人类型的名称作为编码，名称留空
      DefaultConstEnum constEnum = new DefaultConstEnum(pkList.get(i), receiverList.get(i).getType().getName());
      MessageReceiveConfig receiverConfig = new MessageReceiveConfig(
          receiverList.get(i).getType(), constEnum, "", checkValueArrayMap.get(pkList.get(i)));
      configs.add(receiverConfig);
    }
  }

  private static void dealWithNonSelfDefRcv(List<DeliverableReceiver> receiverList, List<MessageReceiveConfig> configs
      , Map<String, boolean[]> checkValueArrayMap, List<String> pkList) {
    // A type id with no reference model cannot be matched, so it is shown as a self-defined type.
    AbstractRefModel refModel = buildRefModel(receiverList.get(0).getType().getId());
    if (refModel == null) {
      dealWithSelfDefRcv(receiverList, configs, checkValueArrayMap, pkList);
      return;
    }
    // A null result adds nothing for this group. If the row count equals the pk count, every pk
    // matched and the model's parallel arrays are read by index. Otherwise only the returned rows
    // are walked. Example: three pks with two found gives two rows, so the row branch builds two
    // configs and the third receiver gets none.
    Vector vector = refModel.matchPkData(pkList.toArray(new String[0]));
    if (vector != null) {
      if(vector.size() == pkList.size()) {
        // 全部都可以进行匹配
        String[] refCodes = refModel.getRefCodeValues();
        String[] refNames = refModel.getRefNameValues();
        for(int i=0;i<receiverList.size();i++) {
          // Flags are fetched by the pk the model returns at index i, so they follow the model's
          // order rather than the input's.
          DefaultConstEnum constEnum = new DefaultConstEnum(refModel.getPkValues()[i], refCodes[i]);
          MessageReceiveConfig receiverConfig = new MessageReceiveConfig(
              receiverList.get(0).getType(), constEnum, refNames[i], checkValueArrayMap.get(refModel.getPkValues()[i]));
          configs.add(receiverConfig);
        }
      }else {
        // 其中有部分项目无法匹配，需要从vector中一项项提取

        // 不需要了解pkField的index，只需要了解field的名称即可
        String pkField = refModel.getPkFieldCode();
        String codeField = refModel.getRefCodeField();
        String nameField = refModel.getRefNameField();

        for(Object object : vector) {
          Vector vec = (Vector)object;

          // 获取相应的三个属性值
          String pk = (String)vec.get(refModel.getFieldIndex(pkField));
          String code = (String)vec.get(refModel.getFieldIndex(codeField));
          String name = (String)vec.get(refModel.getFieldIndex(nameField));
          DefaultConstEnum constEnum = new DefaultConstEnum(pk, code);
          MessageReceiveConfig receiverConfig = new MessageReceiveConfig(
              receiverList.get(0).getType(), constEnum, name,checkValueArrayMap.get(pk));
          configs.add(receiverConfig);
        }
      }
    }
  }

  /**
   * Example: receivers a, b, c with types 1, 2, 1 give {1: [a, c], 2: [b]}. Every list is
   * non-empty, which createReceiveConfigList relies on when it reads element 0.
   */
  private static Map<Integer, List<DeliverableReceiver>> classifyDeliverableReceiver(DeliverableReceiver[] receivers) {
    Map<Integer, List<DeliverableReceiver>> classifiedMap = new HashMap<>();
    for (DeliverableReceiver receiver : receivers){
      Integer receiverType = receiver.getType().getId();
      if (!classifiedMap.containsKey(receiverType))
        classifiedMap.put(receiverType, new ArrayList<DeliverableReceiver>());
      classifiedMap.get(receiverType).add(receiver);
    }
    return classifiedMap;
  }
}
