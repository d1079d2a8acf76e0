/*
 * Declares one check of a user against a password and code, returning a map.
 */
package fendetor.pubitf.baseapp.login;

import java.util.Map;

import nc.vo.sm.UserVO;

/**
 * 用户名、密码、验证码校验
 *
 */
public interface IUserPasswordVerfiy {
	public Map<String, String> doVerfiy(UserVO userVO, String password, String ver);
}
