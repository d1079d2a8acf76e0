/*
 * Tests creating a login-configured class by name through InitalizeUtil.newInstance, checked
 * against a required interface. A class that implements the interface comes back usable. A class
 * that does not implement it, or cannot be found, fails with a BusinessException.
 */
package fendetor.pub.baseapp.login.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.Map;

import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;

import org.junit.jupiter.api.Test;

import fendetor.core.baseapp.vo.AuthUserVO;
import fendetor.pubitf.baseapp.login.IUserFirVerify;

class InitalizeUtilTest {

	/** A first-verify class as a deployment names it in its login configuration. */
	public static class BlankPasswordVerify implements IUserFirVerify {
		@Override
		public Map<String, String> doVerfiy(UserVO usrVO, AuthUserVO authUser, String ip) {
			return Collections.singletonMap("rslCode", authUser.getUserPWD().isEmpty() ? "1" : "0");
		}
	}

	@Test
	void createsConfiguredLoginClass() throws BusinessException {
		IUserFirVerify verify = InitalizeUtil.newInstance(IUserFirVerify.class, BlankPasswordVerify.class.getName());
		AuthUserVO auth = new AuthUserVO();
		auth.setUserPWD("  ");
		assertEquals("1", verify.doVerfiy(new UserVO(), auth, "127.0.0.1").get("rslCode"));
	}

	@Test
	void classNotImplementingTheInterfaceOrMissingIsRefused() {
		// A class that exists but does not implement the interface is refused with this message.
		BusinessException e = assertThrows(BusinessException.class,
				() -> InitalizeUtil.newInstance(IUserFirVerify.class, AuthUserVO.class.getName()));
		assertEquals("the impl class is not assignablefrom :" + IUserFirVerify.class.getName(), e.getMessage());
		e = assertThrows(BusinessException.class, () -> InitalizeUtil.newInstance(IUserFirVerify.class, "no.such.Verify"));
		// A class name that cannot be loaded keeps ClassNotFoundException as the cause.
		assertInstanceOf(ClassNotFoundException.class, e.getCause());
	}
}
