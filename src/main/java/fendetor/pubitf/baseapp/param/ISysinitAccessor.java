/*
 * Declares reads of system parameters by organization and parameter code, as a record, a string, a
 * boolean, or a map for several codes at once.
 */
package fendetor.pubitf.baseapp.param;

import java.util.Map;

import nc.vo.pub.BusinessException;
import nc.vo.pub.para.SysInitVO;

/**
 * 获取系统参数接口
 *
 */
public interface ISysinitAccessor {
    SysInitVO querySysinitVOByCon(String pk_org, String paramCode) throws BusinessException;

    String getParaString(String pk_org, String paramCode) throws BusinessException;

    Map<String, String> queryBatchParaValues(String pk_org, String[] paramCode) throws BusinessException;

    boolean getRBACParamEnabled(String pk_org, String appCode, boolean flag) throws BusinessException;

    boolean getParaBoolean(String pk_org, String paramCode) throws BusinessException;
}
