/*
 * Tests request parameter helpers. A value counts as present unless it is null, empty, the text
 * "undefined" or absent, so a blank string and a non-string zero count as present. sqlEncode
 * doubles each single quote.
 */
package fendetor.pub.baseapp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ParamUtilTest {

	@Test
	void requestParameterPresenceAndQuoting() {
		Map<String, Object> params = new HashMap<>();
		params.put("name", "O'Neil");
		params.put("blank", " ");
		params.put("empty", "");
		params.put("undef", "undefined");
		params.put("none", null);
		params.put("zero", 0);
		assertTrue(ParamUtil.paramExist(params, "name"));
		assertTrue(ParamUtil.paramExist(params, "blank"));
		assertTrue(ParamUtil.paramExist(params, "zero"));
		assertFalse(ParamUtil.paramExist(params, "empty"));
		assertFalse(ParamUtil.paramExist(params, "undef"));
		assertFalse(ParamUtil.paramExist(params, "none"));
		assertFalse(ParamUtil.paramExist(params, "missing"));
		assertEquals("O''Neil", ParamUtil.sqlEncode(params.get("name")));
		// Each of the two quotes is doubled, giving four.
		assertEquals("''''", ParamUtil.sqlEncode("''"));
	}
}
