/*
 * Checks that the resource text helpers answer with the given default text, else the resource id
 * itself, and with empty text when the id is blank or null.
 */
package nc.uap.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ResHelperTest {

	@Test
	void answersWithDefaultTextElseResourceId() {
		assertEquals("Default name", ResHelper.getString2("10140psn", "010140psn0001", "Default name"));
		assertEquals("010140psn0001", ResHelper.getString2("10140psn", "010140psn0001", null));
		assertEquals("010140psn0001", ResHelper.getString("10140psn", "010140psn0001"));
	}

	@Test
	void emptyIdsGiveEmptyTextOrTheDefault() {
		assertEquals("", ResHelper.getString("10140psn", " "));
		assertEquals("", ResHelper.getString("10140psn", "", "a", "b"));
		assertEquals("", ResHelper.getString("10140psn", null, (Object) 1));
		// An empty first argument gives the default text even though the id is not blank.
		assertEquals("Default", ResHelper.getString2("", "r1", "Default"));
		assertEquals("Default", ResHelper.getString2("p", null, "Default"));
	}

	@Test
	void formsWithValuesAndIdListsReachTheResourceReader() {
		assertEquals("r2", ResHelper.getString("p", "r2", "a", "b"));
		assertEquals("r3", ResHelper.getString("p", "r3", 1, null));
		assertEquals("r4", ResHelper.getString("p", "r4", null, new String[] { "x" }));
		// The expected text contains neither the attribute name nor the value passed in.
		assertEquals("setAttributeValue0100001baseapp-0176", ResHelper.getClassCastErrMsg("dr", 5));
	}
}
