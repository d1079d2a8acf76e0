/*
 * Declares the login entry contract, with two authorization calls over an AuthUserVO. One returns
 * a string map and the other a ResultProcess, and the interface also shares string constants for
 * result codes and names.
 */
package fendetor.pubitf.baseapp.login;

import java.util.Map;

import nc.vo.pub.BusinessException;

import fendetor.core.baseapp.vo.AuthUserVO;
import fendetor.dto.riart.login.ResultProcess;

/**
 * 登录服务聚合
 *
 */
public interface IUserLoginHandler {

    /**
     * Result codes are the numeric strings "0" to "9", ten distinct values, so callers compare
     * them with equals.
     */
    public static final String SUCCESS = "0";
    public static final String WRONG = "1";
    public static final String RESET_PASSWORD = "2";
    public static final String TO_OUTDATE_TIPS = "3";
    public static final String CA_VERFIY = "4";
    public static final String TO_FORCE_LOGIN = "5";
    public static final String TOKEN_WRONG = "6";
    public static final String NO_ABLE_BUSI = "7";
    public static final String ABLE_BUSIS = "8";
    public static final String AGREEMENT_STATUS = "9";

    public static final String RSL_Code = "rslCode";
    public static final String RSL_MSG = "rslMsg";
    public static final String CHLLID = "chllid";
    public static final String INDEX = "index";


    /**
     * This call is marked deprecated; doAuthority takes the same AuthUserVO input but returns a
     * ResultProcess instead of a string map.
     */
    @Deprecated
    public Map<String, String> doAuth(AuthUserVO authUser) throws BusinessException;

    /**
     * UAP登录服务入口
     *
     * @param authUser
     * @return
     * @throws BusinessException
     */
    public ResultProcess doAuthority(AuthUserVO authUser) throws BusinessException;
}
