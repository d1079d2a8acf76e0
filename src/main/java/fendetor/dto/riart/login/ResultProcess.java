/*
 * Describes the result of a login step: a result code from LoginConst, a message, and optional
 * index, chllid, NCCSN and dsName values. The static factories build each common case. isSuceess
 * reports success only for code "0".
 */
package fendetor.dto.riart.login;

public class ResultProcess {

    // 首页编码
    private String index;

    // 结果编码
    private String rslCode;

    // 结果信息
    private String rslMsg;

    // 证书ID
    private String chllid;

    private String NCCSN;

    private String msg;

    private String dsName;

    public ResultProcess() {
    }

    /**
     * The constructor copies rslMsg into msg too. After that the two fields are separate, so
     * setRslMsg does not update msg.
     */
    private ResultProcess(String index,
                          String rslCode,
                          String rslMsg,
                          String chllid) {
        this.index = index;
        this.rslCode = rslCode;
        this.rslMsg = rslMsg;
        this.chllid = chllid;
        this.msg = rslMsg;
    }

    /**
     * 登录成功：rslCode 设置为 "0"
     */
    public static ResultProcess success() {
        return new ResultProcess(null, LoginConst.SUCCESS, null, null);
    }

    /**
     * 异常处理：rslCode 设置为 "-1"
     * 
     * @param msg
     *            错误提示信息
     */
    public static ResultProcess error(String msg) {
        return msg(LoginConst.ERROR, msg);
    }

    /**
     * 登录首页提示：rslCode 设置为 "0"，并设置index字段
     * 
     * @param index
     *            首页编码
     */
    public static ResultProcess index(String index) {
        // This builds on success(), so the result has code "0" and only index set.
        ResultProcess process = success();
        process.setIndex(index);
        return process;
    }

    /**
     * 自定义错误提示信息：rslCode 可设置为 "-1" | "1" 等
     * 
     * @param rslCode
     *            错误code
     * @param rslMsg
     *            错误提示信息
     */
    public static ResultProcess msg(String rslCode,
                                    String rslMsg) {
        // Both rslMsg and msg get the given text, and index and chllid stay null.
        return new ResultProcess(null, rslCode, rslMsg, null);
    }

    /**
     * CA认证：设置rslCode，并设置chllid字段
     * 
     * @param rslCode
     *            结果编码
     * @param chllid
     *            CA认证ID
     */
    public static ResultProcess ca(String rslCode,
                                   String chllid) {
        // rslMsg and msg stay null here, so a CA result has no message text.
        return new ResultProcess(null, rslCode, null, chllid);
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getRslCode() {
        return rslCode;
    }

    public void setRslCode(String rslCode) {
        this.rslCode = rslCode;
    }

    public String getRslMsg() {
        return rslMsg;
    }

    public void setRslMsg(String rslMsg) {
        this.rslMsg = rslMsg;
    }

    public String getChllid() {
        return chllid;
    }

    public void setChllid(String chllid) {
        this.chllid = chllid;
    }

    /**
     * 判断是否成功
     * 
     * @return true|false
     */
    public boolean isSuceess() {
        // The constant is the receiver of equals, so a null rslCode returns false instead of
        // throwing.
        if (LoginConst.SUCCESS.equals(rslCode)) {
            return true;
        }
        return false;
    }

    public String getNCCSN() {
        return NCCSN;
    }

    public void setNCCSN(String nCCSN) {
        NCCSN = nCCSN;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDsName() {
        return dsName;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

}
