/*
 * Tests regular-expression helpers: finding the table names used in a field list and a where
 * clause, counting and listing matches, first and last match positions, and replacement. Each
 * helper is case-sensitive by default, and a false flag turns case off.
 */
package nc.uap.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class REUtilTest {

	@Test
	void usedTablesComeFromFieldListAndWhereSql() {
		// Only qualified names count: code has no table and .pk an empty one, and org, named in
		// both places, appears once.
		List<String> used = REUtil.getUsedTable(Arrays.asList("bd_psn.name", "code", ".pk", "org.pk_org"),
				"bd_psn.code = 'x' and Dept.pk_dept = org.pk_org");
		assertEquals(new HashSet<>(Arrays.asList("bd_psn", "Dept", "org")), new HashSet<>(used));
		assertEquals(3, used.size());
	}

	@Test
	void countsAndFindsNonOverlappingMatches() {
		// Matches don't overlap, so aa occurs twice in aaaa.
		assertEquals(2, REUtil.REAppersTimes("aa", "aaaa"));
		assertEquals(0, REUtil.REAppersTimes("A", "aaa"));
		assertEquals(3, REUtil.REAppersTimes("A", "aaa", false));
		assertEquals(Arrays.asList("1", "22"), REUtil.REFindMatches("\\d+", "a1b22"));
		assertEquals(Arrays.asList("Ab"), REUtil.REFindMatches("ab", "xAb", false));
	}

	@Test
	void indexOfAndLastIndexOf() {
		assertEquals(1, REUtil.REindexOf("b", "abcb"));
		assertEquals(-1, REUtil.REindexOf("B", "abcb"));
		assertEquals(1, REUtil.REindexOf("B", "abcb", false));
		assertEquals(3, REUtil.RELastindexOf("b", "abcb"));
		// The last match is the last of the non-overlapping ones, found at 0 and 2, so aa in aaaaa
		// gives 2, not 3.
		assertEquals(2, REUtil.RELastindexOf("aa", "aaaaa"));
		assertEquals(-1, REUtil.RELastindexOf("z", "abcb"));
	}

	@Test
	void replaceUsesGroupReferences() {
		// $1 and $2 in the replacement refer to the pattern's groups, and REReplaceNoCase matches
		// A and a alike.
		assertEquals("b=a", REUtil.REReplace("(\\w)=(\\w)", "a=b", "$2=$1"));
		assertEquals("xxb", REUtil.REReplaceNoCase("A", "aAb", "x"));
		assertEquals("xAb", REUtil.REReplace("a", "aAb", "x"));
	}
}
