/*
 * Checks that the password is trimmed of surrounding whitespace, that a fresh object reads null,
 * and that setting null afterwards reads as an empty string.
 */
package fendetor.core.baseapp.vo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class AuthUserVOTest {

	@Test
	void passwordIsStrippedAndNeverNullOnceSet() {
		AuthUserVO auth = new AuthUserVO();
		assertNull(auth.getUserPWD());
		auth.setUserPWD(" s3cret\t");
		assertEquals("s3cret", auth.getUserPWD());
		auth.setUserPWD(null);
		assertEquals("", auth.getUserPWD());
	}
}
