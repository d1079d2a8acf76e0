/*
 * Declares one verification call over a user record and an auth user, returning a string map.
 */
package fendetor.pubitf.baseapp.login;

import java.util.Map;

import nc.vo.sm.UserVO;

import fendetor.core.baseapp.vo.AuthUserVO;

/**
 * 安全校验：CA密保
 *
 */
public interface IUserSecVerfiy {
	public Map<String, String> doVerfiy(UserVO userVO, AuthUserVO authUser);
}
