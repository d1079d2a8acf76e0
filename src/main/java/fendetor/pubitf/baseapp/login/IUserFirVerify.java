/*
 * Declares one verification call over a user record, an auth user and an IP, returning a string
 * map.
 */
package fendetor.pubitf.baseapp.login;

import java.util.Map;

import nc.vo.sm.UserVO;

import fendetor.core.baseapp.vo.AuthUserVO;

/**
 * 用户名密码校验
 *
 */
public interface IUserFirVerify {
    public Map<String, String> doVerfiy(UserVO usrVO, AuthUserVO authUser, String ip);
}
