package fendetor.pubitf.baseapp.login;

import java.util.Map;

/**
 * 忘记密码接口
 *
 */
public interface IForgetPswService {

	/**
	 * 获取身份识别验证码
	 * @param groupDomain
	 * @param userCode
	 * @param verifyCode
	 * @return
	 */
	public Map<String, String> getIdentifyCode(String groupDomain,String userCode, String verifyCode);

	/**
	 * 重置密码
	 * @param groupDomain
	 * @param userCode
	 * @param verifyCode
	 * @param password
	 * @return
	 */
	public Map<String, String> resetPsw(String groupDomain,String userCode, String verifyCode, String password);

	/**
	 * 用于发送手机验证
	 * @param groupDomain
	 * @param userCode
	 * @param identifyCode
	 * @param verifyCode
	 * @param versionCode
	 * @return
	 */
	public Map<String, String> sendMobileVerificationCode(String groupDomain,String userCode,
			String identifyCode, String verifyCode, String versionCode);

	/**
	 * 校验手机号和验证码，并修改密码
	 * @param groupDomain
	 * @param userCode
	 * @param mobilePhone
	 * @param verificationCode
	 * @param newPsw
	 * @param confirmPsw
	 * @return
	 */
	public Map<String, String> verifyMobileVerCodeAndChangePwd(String groupDomain,String userCode, String mobilePhone,
			String verificationCode, String newPsw, String confirmPsw);
	
}
