/*
 * Carries the fields a login request sends: business center, user code and password, device and
 * login types, verification code, agreement status and client details. Callers set them and read
 * them back through getters. getRangImg is the only getter that changes its value on the way out.
 */
package fendetor.dto.riart.login;

public class LoginDTO {
    /** 业务中心 */
    private String busiCenterCode = null;

    /** 用户编码 */
    private String userCode = null;

    /** 用户密码 */
    private String userPWD = null;

    private String langCode = null;
    // 0 未知 1 桌面 2 手机 3 平板
    private int deviceType = 1;

    /**
     * 登录类型，username
     * ,password方式登录；cardid,password方式登录，由手机UUID和登录密码组成，但之前登录类型。
     */
    private int loginType = 1;

    /** 短信数字证书 */
    private String p_signdata = "";

    /**
     * p_sn starts as "", like p_signdata, rangImg and aeskey. timezone, clientIP, srcpage,
     * serverRangImg and sessionID start as null.
     */
    private String p_sn = "";

    /** 是否强制登录 */
    private int forcelogin = 0;

    /** 服务端时区 */
    private String timezone;

    /** 验证码 */
    private String rangImg = "";

    /** aes秘钥 */
    private String aeskey = "";

    /** 协议状态 未勾选：0 已勾选：1 协议已有新版本后续需要重新勾选：2 */
    private String agreementstatus = null;

    /** 客户端IP */
    private String clientIP;

    /** 第三方登录的渠道ID */
    private String srcpage;

    /** 服务端验证码 */
    private String serverRangImg;

    private String sessionID;

    public String getAeskey() {
        return aeskey;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    /** 不提示续租信息 */
    private int notips = 0;

    public String getBusiCenterCode() {
        return busiCenterCode;
    }

    public void setBusiCenterCode(String busiCenterCode) {
        this.busiCenterCode = busiCenterCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserPWD() {
        return userPWD;
    }

    public void setUserPWD(String userPWD) {
        // The password is stored exactly as given, with no trimming.
        this.userPWD = userPWD;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getP_signdata() {
        return p_signdata;
    }

    public void setP_signdata(String p_signdata) {
        this.p_signdata = p_signdata;
    }

    public String getP_sn() {
        return p_sn;
    }

    public void setP_sn(String p_sn) {
        this.p_sn = p_sn;
    }

    public int getForcelogin() {
        return forcelogin;
    }

    public void setForcelogin(int forcelogin) {
        this.forcelogin = forcelogin;
    }

    public int getNotips() {
        return notips;
    }

    public void setNotips(int notips) {
        this.notips = notips;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getRangImg() {
        // The code is uppercased on every read, so a lowercase entry comes back in capitals. If
        // setRangImg(null) was called, this throws a NullPointerException, because the default ""
        // is then replaced.
        return rangImg.toUpperCase();
    }

    public void setRangImg(String rangImg) {
        this.rangImg = rangImg;
    }

    public String getAgreementstatus() {
        return agreementstatus;
    }

    public void setAgreementstatus(String agreementstatus) {
        this.agreementstatus = agreementstatus;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public String getSrcpage() {
        return srcpage;
    }

    public void setSrcpage(String srcpage) {
        this.srcpage = srcpage;
    }

    public String getServerRangImg() {
        // Unlike getRangImg, this returns the server code unchanged, with no uppercasing.
        return serverRangImg;
    }

    public void setServerRangImg(String serverRangImg) {
        this.serverRangImg = serverRangImg;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
