/*
 * Tests array helpers over VOs: grouping by one attribute or by a combination of attributes,
 * joining two arrays into one typed array, and converting an array to a given element type. VOs
 * come from the app factory in StringPiecerTest, whose two arguments these cases use as pk_gm_app
 * and appcode.
 */
package nc.uap.utils;

import static nc.uap.utils.StringPiecerTest.app;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.vo.pub.SuperVO;
import nc.vo.uap.rbac.ManagerAppVO;

import org.junit.jupiter.api.Test;

class ArrayHelperTest {

	@Test
	void groupsVosByAttributeWithNullKeysInTheirOwnGroup() {
		ManagerAppVO a1 = app("p1", "A"), b = app("p2", "B"), n = app("p3", null), a2 = app("p4", "A");
		// Groups keep VOs in array order, and a null attribute value becomes a null key rather
		// than being dropped.
		Map<String, List<ManagerAppVO>> groups = ArrayHelper.group(new ManagerAppVO[] { a1, b, n, a2 }, "appcode");
		assertEquals(3, groups.size());
		assertEquals(Arrays.asList(a1, a2), groups.get("A"));
		assertEquals(Arrays.asList(b), groups.get("B"));
		assertEquals(Arrays.asList(n), groups.get(null));
	}

	@Test
	void groupIntoGivenMapAddsToIt() {
		Map<Object, List<ManagerAppVO>> map = new HashMap<>();
		ManagerAppVO a1 = app("p1", "A"), a2 = app("p2", "A");
		ArrayHelper.group(new ManagerAppVO[] { a1 }, "appcode", map);
		// Passing the same map again adds to the list already under A, and an empty array changes
		// nothing.
		ArrayHelper.group(new ManagerAppVO[] { a2 }, "appcode", map);
		ArrayHelper.group(new ManagerAppVO[0], "appcode", map);
		assertEquals(Arrays.asList(a1, a2), map.get("A"));
		// A null array gives an empty map.
		assertTrue(ArrayHelper.group((ManagerAppVO[]) null, "appcode").isEmpty());
	}

	@Test
	void groupByKeysKeepsEachValueCombinationApart() {
		ManagerAppVO x = app("c", "ab"), y = app("bc", "a"), z = app("p", null);
		Map<String, List<ManagerAppVO>> groups = ArrayHelper.group(new ManagerAppVO[] { x, y, z }, new String[] { "appcode", "pk_gm_app" });
		// Each combined key is, per attribute in the given order, the value's length, a colon and
		// the value, so ab with c and a with bc, which would both join to abc, stay apart; a null
		// value is written as null with length 4.
		assertEquals(Arrays.asList(x), groups.get("2:ab1:c"));
		assertEquals(Arrays.asList(y), groups.get("1:a2:bc"));
		assertEquals(Arrays.asList(z), groups.get("4:null1:p"));
		assertTrue(ArrayHelper.group(new ManagerAppVO[0], new String[] { "appcode" }).isEmpty());
	}

	@Test
	void addAllMakesArrayOfTargetClass() {
		ManagerAppVO a = app("p1", "A"), b = app("p2", "B");
		Object[] all = ArrayHelper.addAll(new SuperVO[] { a }, new Object[] { b }, ManagerAppVO.class);
		assertEquals(ManagerAppVO[].class, all.getClass());
		assertArrayEquals(new Object[] { a, b }, all);
		// Either input may be null; when nothing is left the result is null, and an element that
		// does not fit the target class throws ArrayStoreException.
		assertArrayEquals(new Object[] { b }, ArrayHelper.addAll(null, new Object[] { b }, SuperVO.class));
		assertNull(ArrayHelper.addAll(null, new Object[0], Object.class));
		assertThrows(ArrayStoreException.class, () -> ArrayHelper.addAll(new Object[] { "x" }, null, ManagerAppVO.class));
	}

	@Test
	void castKeepsFittingArrayAndCopiesOthers() {
		ManagerAppVO[] vos = { app("p1", "A") };
		// An array already of a subclass of the target is returned as is; otherwise elements go
		// into a new array of the target type, and an empty input gives null.
		assertSame(vos, ArrayHelper.cast(vos, SuperVO.class));
		ManagerAppVO[] copy = ArrayHelper.cast(new Object[] { vos[0] }, ManagerAppVO.class);
		assertSame(vos[0], copy[0]);
		assertNull(ArrayHelper.cast(new Object[0], ManagerAppVO.class));
		assertThrows(ArrayStoreException.class, () -> ArrayHelper.cast(new Object[] { "x" }, ManagerAppVO.class));
	}
}
