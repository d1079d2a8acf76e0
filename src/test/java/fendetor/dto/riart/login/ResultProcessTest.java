/*
 * Tests the login result factories and the success rule: a result succeeds only when its code is
 * exactly "0", so error, ca, padded and missing codes all fail.
 */
package fendetor.dto.riart.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ResultProcessTest {

	@Test
	void factoriesSetCodeAndOnlyZeroSucceeds() {
		ResultProcess ok = ResultProcess.success();
		assertTrue(ok.isSuceess());
		assertNull(ok.getRslMsg());
		ResultProcess index = ResultProcess.index("home");
		assertTrue(index.isSuceess());
		assertEquals("home", index.getIndex());
		ResultProcess error = ResultProcess.error("bad password");
		assertEquals("-1", error.getRslCode());
		assertFalse(error.isSuceess());
		ResultProcess ca = ResultProcess.ca(LoginConst.CA_VERFIY, "chl-1");
		assertEquals("chl-1", ca.getChllid());
		assertFalse(ca.isSuceess());
	}

	@Test
	void messageGoesToBothFieldsAndCodeIsComparedExactly() {
		ResultProcess wrong = ResultProcess.msg(LoginConst.WRONG, "locked");
		assertEquals("locked", wrong.getRslMsg());
		assertEquals("locked", wrong.getMsg());
		// Changing rslMsg afterwards leaves msg as it was: msg fills both fields once, and they
		// stay separate from then on.
		wrong.setRslMsg("other");
		assertEquals("locked", wrong.getMsg());
		assertNull(ResultProcess.ca("4", "c").getMsg());
		// A padded " 0 " is not trimmed before the comparison, and a fresh result with no code
		// fails as well.
		assertFalse(ResultProcess.msg(" 0 ", "x").isSuceess());
		assertFalse(new ResultProcess().isSuceess());
		assertTrue(ResultProcess.msg("0", "x").isSuceess());
	}
}
