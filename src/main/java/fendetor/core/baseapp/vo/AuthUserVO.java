/*
 * Holds the settings for one login attempt as plain properties: business center, user code,
 * password, language, device and login types, and verification flags. Callers set the fields and
 * later read them through the matching getters. The password setter is the only one that changes
 * its input before storing it. The extInfo map holds extra named values of any type. The class is
 * Serializable, so its field values and types matter to any stored or sent copies.
 */
package fendetor.core.baseapp.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import fendetor.commons.lang.StringUtils;

public class AuthUserVO implements Serializable {

    private static final long serialVersionUID = 6102998804253337997L;

    private String busiCenterCode = null;

    private String userCode = null;

    private String userPWD = null;

    private String langCode = null;

    /**
     * deviceType and loginType start at 1 when no setter is called.
     */
    private int deviceType = 1;

    private int loginType = 1;

    private boolean needagreement = false;

    /** 协议状态 */
    private String agreementstatus = null;

    /**
     * All four verification flags start as true, so each check stays on until a caller turns it
     * off with its setter.
     */
    private boolean needSecondverify = true;

    private boolean needFirstverify = true;

    private boolean needpswverfiy = true;

    private boolean needca = true;

    /**
     * These string fields start as "" rather than null, unlike busiCenterCode, userCode, userPWD,
     * langCode and agreementstatus, which start as null.
     */
    private String dsname = "";

    private String sessionID = "";

    private String clientIP = "";

    private String p_signdata = "";

    private String p_sn = "";

    /**
     * usertype has no initializer, so it reads 0 until setUsertype is called.
     */
    private int usertype;

    private boolean notips = false;

    private boolean forcelogin = false;

    private String handler = "";
    /**
     * 扩展外部数据
     */
    private Map<String, Object> extInfo = new HashMap<>();

    public String getBusiCenterCode() {
        return this.busiCenterCode;
    }

    public void setBusiCenterCode(String busiCenterCode) {
        this.busiCenterCode = busiCenterCode;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserPWD() {
        return this.userPWD;
    }

    public void setUserPWD(String userPWD) {
        // The value goes through StringUtils.stripToEmpty instead of being stored as given, so
        // getUserPWD may not return the exact argument; every other setter here stores its input
        // unchanged.
        this.userPWD = StringUtils.stripToEmpty(userPWD);
    }

    public String getLangCode() {
        return this.langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getLoginType() {
        return this.loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public boolean isNeedpswverfiy() {
        return this.needpswverfiy;
    }

    public void setNeedpswverfiy(boolean needpswverfiy) {
        this.needpswverfiy = needpswverfiy;
    }

    public Map<String, Object> getExtInfo() {
        // This returns the stored map itself, so entries a caller adds or removes change this
        // object's extra data.
        return this.extInfo;
    }

    public void setExtInfo(Map<String, Object> extInfo) {
        // A null argument replaces the default empty map, and getExtInfo then returns null.
        this.extInfo = extInfo;
    }

    public boolean isNeedca() {
        return this.needca;
    }

    public void setNeedca(boolean needca) {
        this.needca = needca;
    }

    public String getDsname() {
        return this.dsname;
    }

    public void setDsname(String dsname) {
        this.dsname = dsname;
    }

    public String getSessionID() {
        return this.sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getClientIP() {
        return this.clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public String getP_signdata() {
        return this.p_signdata;
    }

    public void setP_signdata(String p_signdata) {
        this.p_signdata = p_signdata;
    }

    public String getP_sn() {
        return this.p_sn;
    }

    public void setP_sn(String p_sn) {
        this.p_sn = p_sn;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public boolean isForcelogin() {
        return forcelogin;
    }

    public void setForcelogin(boolean forcelogin) {
        this.forcelogin = forcelogin;
    }

    public boolean isNotips() {
        return notips;
    }

    public void setNotips(boolean notips) {
        this.notips = notips;
    }

    public String getAgreementstatus() {
        return agreementstatus;
    }

    public void setAgreementstatus(String agreementstatus) {
        this.agreementstatus = agreementstatus;
    }

    public boolean isNeedagreement() {
        return needagreement;
    }

    public void setNeedagreement(boolean needagreement) {
        this.needagreement = needagreement;
    }

    public boolean isNeedSecondverify() {
        return needSecondverify;
    }

    public void setNeedSecondverify(boolean needSecondverify) {
        this.needSecondverify = needSecondverify;
    }

    public boolean isNeedFirstverify() {
        return needFirstverify;
    }

    public void setNeedFirstverify(boolean needFirstverify) {
        this.needFirstverify = needFirstverify;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }
}
