/*
 * Defines the string result codes for a login, from "-1" through "9", plus request parameter keys,
 * handler names and the admin business center code.
 */
package fendetor.dto.riart.login;

public class LoginConst {

    /** 处理异常 */
    public static String ERROR = "-1";

    /** 登录成功 */
    public static String SUCCESS = "0";

    /** 登录失败 */
    public static String WRONG = "1";

    /** 重置密码 */
    public static String RESET_PASSWORD = "2";

    /** 使用期提示 */
    public static String TO_OUTDATE_TIPS = "3";

    /** CA认证 */
    public static String CA_VERFIY = "4";

    /** 强制登录 */
    public static String TO_FORCE_LOGIN = "5";

    /** 设置返回错误码。当验证码错误时，该错误码必须返回，不能和上述错误码相同。 */
    public static String TOKEN_WRONG = "6";

    /** 无可用业务中心 */
    public static String NO_ABLE_BUSI = "7";

    /**
     * Each result code must stay unique, because callers test a result by comparing strings with
     * equals.
     */
    public static String ABLE_BUSIS = "8";

    public static String AGREEMENT_STATUS = "9";

    /**
     * The server and client keys differ, "randimg" against "rangImg", so each side must use its
     * own constant.
     */
    public static String Server_RandImg = "randimg";

    public static String Client_RandImg = "rangImg";

    public static String OpenAPI_SRCPAGE = "srcpage";

    public static String PARAM_RAND = "randomimg";

    public static final String ADMIN_HANDLER = "admin";

    public static final String USER_HANDLER = "user";

    /**
     * "0000" is kept as text, so comparisons are by string and leading zeros count.
     */
    public static final String ADMIN_BUSI_CODE = "0000";

}
