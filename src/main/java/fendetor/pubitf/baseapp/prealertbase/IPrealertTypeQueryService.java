/*
 * Declares the alert-type service: queries of alert types, registries, receivers, users and query
 * definitions, plus insert, copy and update of registries. Receiver calls go from send configs to
 * a ReceiverContext and from receivers to MessageReceiveConfig entries. Most calls declare
 * BusinessException; getCurrServerName, getServerClass, getSpecifyService and getPACService do
 * not.
 */
package fendetor.pubitf.baseapp.prealertbase;

import java.util.Map;

import nc.bs.pub.taskcenter.TaskAdminPojo;
import nc.itf.uap.pa.IPreAlertConfigService;
import nc.vo.pub.BusinessException;
import nc.vo.pub.pa.AlertregistryVO;
import nc.vo.pub.pa.AlertsendconfigVO;
import nc.vo.pub.pa.AlerttypeVO;
import nc.vo.pub.pa.customquery.AlertQueryDefVO;
import nc.vo.uap.pf.OrganizeUnit;

import uap.vo.prealert.engine.receiver.DeliverableReceiver;
import uap.vo.prealert.engine.receiver.ReceiverContext;

/**
 * 预警类型业主提供接口
 *
 */
public interface IPrealertTypeQueryService {
    AlerttypeVO[] queryAlertTypesByClause(String whereClause) throws BusinessException;

    void deleteWorkingLogByPk(String pk) throws BusinessException;

    ReceiverContext getReceiverContext(AlertsendconfigVO[] sendConfigs) throws BusinessException;

    MessageReceiveConfig[] getReceiveConfig(DeliverableReceiver[] receivers) throws BusinessException;

    /**
     * The WithGlobal and WithORG variants share the same parameters: alert type PK, org PK and an
     * int alertSend.
     */
    AlertregistryVO[] getRegistryAggVOsWithGlobal(String alertTypePk, String orgPk, int alertSend) throws BusinessException;

    OrganizeUnit[] getLocalUserVOByOrg(String idsByOrg) throws BusinessException;

    OrganizeUnit[] readChoosedUser(String[] candidates) throws BusinessException;

    AlertregistryVO[] getRegistryAggVOsWithORG(String alertTypePk, String orgPk, int alertSend) throws BusinessException;

    AlertQueryDefVO queryAlertQueryDefVO(String pk) throws BusinessException;

    TaskAdminPojo getTaskAdminPojoByTaskId(String taskId) throws BusinessException;

    String getCurrServerName();

    IPreAlertConfigService getServerClass(String s);

    String getSpecifyService(String trim);

    IPreAlertConfigService getPACService(AlertregistryVO rvo);

    /**
     * Insert returns an array of strings, copy a single string and update an int.
     */
    String[] insertAlertRegistry(AlertregistryVO registryVO) throws BusinessException;

    String copyAlertRegistry(AlertregistryVO alertregistryVO) throws BusinessException;

    int updateAlertRegistry(AlertregistryVO alertregistryVO) throws BusinessException;

    Map<String, String> querySfDfRcvNmAndCds(AlerttypeVO alertTypeVO) throws BusinessException;
}
