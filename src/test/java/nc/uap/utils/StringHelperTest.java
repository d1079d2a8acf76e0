/*
 * Checks the string helpers: splitting and index finding that ignore separators inside quotes,
 * non-overlapping replace, width and byte-limited truncation of CJK text, numbered bracket parts,
 * and number and case formatting.
 */
package nc.uap.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class StringHelperTest {

	@Test
	void splitKeepsSeparatorsInsideQuotes() {
		assertArrayEquals(new String[] { "a", "'b,c'", "d" }, StringHelper.splitContentByPattern("a,'b,c',d", ","));
	}

	@Test
	void splitDropsBlankPartsAndUnclosedQuotesAndGivesNullForBlankContent() {
		assertArrayEquals(new String[] { "a", "\"x;y\"", "b" }, StringHelper.splitContentByPattern("a;\"x;y\";;b", ";"));
		// The unclosed quote drops everything from it onward, so only "a" remains.
		assertArrayEquals(new String[] { "a" }, StringHelper.splitContentByPattern("a,'b,c", ","));
		assertNull(StringHelper.splitContentByPattern(" ", ","));
		assertNull(StringHelper.splitContentByPattern(null, ","));
	}

	@Test
	void findIndexNormalSkipsMatchesInsideQuotes() {
		// findIndex reports the comma at 4 inside the quotes; findIndexNormal skips it.
		assertArrayEquals(new Integer[] { 1, 4, 7 }, StringHelper.findIndex("a,'b,c',d", ','));
		assertArrayEquals(new Integer[] { 1, 7 }, StringHelper.findIndexNormal("a,'b,c',d", ','));
		// Commas before the unclosed quote at 3 are still found.
		assertArrayEquals(new Integer[] { 0, 2 }, StringHelper.findIndexNormal(",a,\"b", ','));
	}

	@Test
	void replaceDoesNotOverlapAndIgnoresEmptyPattern() {
		// After the first "aa" is replaced, the single a left over is not matched again.
		assertEquals("aa", StringHelper.replace("aaa", "aa", "a"));
		assertEquals("x-y-z", StringHelper.replace("x.y.z", ".", "-"));
		assertEquals("abc", StringHelper.replace("abc", "", "-"));
		assertEquals("abc", StringHelper.replace("abc", "b", null));
		assertNull(StringHelper.replace(null, "a", "b"));
	}

	@Test
	void lengthCountsWideCharsTwice() {
		// One ASCII char counts 1 and the CJK char counts 2, giving 3.
		assertEquals(3, StringHelper.length("a\u4e2d"));
		assertEquals(0, StringHelper.length(null));
	}

	@Test
	void truncateNeverCutsAMultibyteChar() {
		// Skipped unless the default charset is UTF-8, since the byte counts below depend on it.
		assumeTrue(Charset.defaultCharset().equals(StandardCharsets.UTF_8));
		// a takes 1 byte and the CJK char 3, so a limit of 3 stops before the CJK char; with 4
		// both fit and b is cut.
		assertEquals("a", StringHelper.truncateToVarcharSize("a\u4e2db", 3));
		assertEquals("a\u4e2d", StringHelper.truncateToVarcharSize("a\u4e2db", 4));
		String fits = "abc";
		// A string that already fits comes back as the same instance.
		assertSame(fits, StringHelper.truncateToVarcharSize(fits, 3));
		assertNull(StringHelper.truncateToVarcharSize(null, 3));
	}

	@Test
	void partOfStringIsTheTextBetweenNumberedBrackets() {
		assertEquals("x", StringHelper.getPartOfString("x{0}y{1}z", 0));
		assertEquals("y", StringHelper.getPartOfString("x{0}y{1}z", 1));
		assertEquals("z", StringHelper.getPartOfString("x{0}y{1}z", 2));
		assertEquals("", StringHelper.getPartOfString("x{0}y{1}z", 5));
		assertEquals("", StringHelper.getPartOfString("", 1));
	}

	@Test
	void numberAndCaseFormatting() {
		// At most the given number of decimals is kept: 3 becomes 3.0, not 3.00, and 1234.5678
		// rounds to 1234.57.
		assertEquals("3.0", StringHelper.convertDoubleValue(3, 2));
		assertEquals("1234.57", StringHelper.convertDoubleValue(1234.5678, 2));
		assertEquals("Abc", StringHelper.upperFirstLetter("abc"));
		assertEquals("", StringHelper.upperFirstLetter(""));
		assertNull(StringHelper.upperFirstLetter(null));
	}
}
