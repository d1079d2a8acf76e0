/*
 * Checks the upgrade path helpers, each matching the source and target versions against version
 * prefixes, where "*" accepts any version on its side and null fails.
 */
package nc.uap.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UpgradeHelperTest {

	@Test
	void checksUpgradePathByVersionPrefixes() {
		assertTrue(UpgradeHelper.is_6_0_To_6_1("6.0.2", "6.1.0"));
		// "6.11.0" does not start with "6.1.", so it is not a 6.1 target.
		assertFalse(UpgradeHelper.is_6_0_To_6_1("6.0.2", "6.11.0"));
		assertFalse(UpgradeHelper.is_6_0_To_6_1("6.1.0", "6.1.0"));
		assertTrue(UpgradeHelper.is_6_0_To_6_11("6.0.2", "6.11.0"));
	}

	@Test
	void prefixesWithoutDotAcceptWholeFamilies() {
		// Prefixes without the trailing dot, such as 6.1, also accept 6.11.
		assertTrue(UpgradeHelper.is_6_0_To_6_1x("6.0.2", "6.11.0"));
		assertTrue(UpgradeHelper.is_6_1x_To_6_3("6.11.1", "6.3.0"));
		assertTrue(UpgradeHelper.is_6_3x_To_6_5("6.33.0", "6.5.1"));
		// "6.33.0" does not start with "6.3.", so the dotted form rejects it.
		assertFalse(UpgradeHelper.is_6_3_To_6_5("6.33.0", "6.5.1"));
	}

	@Test
	void starMatchesAnyVersionOnItsSideOnly() {
		assertTrue(UpgradeHelper.isCorrectVersion("*", "6.0.", "*", "6.1."));
		assertTrue(UpgradeHelper.isCorrectVersion("*", "6.0.", "6.1.2", "6.1."));
		// A "*" source does not relax the target check: 6.3.0 is not a 6.1 version.
		assertFalse(UpgradeHelper.isCorrectVersion("*", "6.0.", "6.3.0", "6.1."));
		assertTrue(UpgradeHelper.isCorrectVersion("6.0.1", "6.0.", "*", "6.1."));
		assertFalse(UpgradeHelper.isCorrectVersion("6.3.1", "6.0.", "*", "6.1."));
		assertFalse(UpgradeHelper.isCorrectVersion(null, "6.0.", "6.1.0", "6.1."));
		assertFalse(UpgradeHelper.is_6_31_To_6_5("6.31.0", null));
	}
}
