/*
 * Checks that StringPiecer joins VO attribute values or plain objects into a quoted,
 * comma-separated list without repeats in first-seen order, reads attribute values into string
 * arrays with or without repeats, and answers null for empty or null input.
 */
package nc.uap.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import nc.vo.pub.SuperVO;
import nc.vo.uap.rbac.ManagerAppVO;

import org.junit.jupiter.api.Test;

class StringPiecerTest {

	/**
	 * Builds a VO with only its key and app code set.
	 */
	static ManagerAppVO app(String pk, String appcode) {
		ManagerAppVO vo = new ManagerAppVO();
		vo.setPk_gm_app(pk);
		vo.setAppcode(appcode);
		return vo;
	}

	@Test
	void piecesVoAttributeIntoInList() {
		SuperVO[] vos = { app("p1", "A"), app("p2", "B"), app("p3", null), app("p4", "A"), app("p5", null) };
		// Repeats of A are dropped, and both nulls collapse into one 'null' in third place.
		assertEquals("'A','B','null'", StringPiecer.getDefaultPiecesTogether(vos, "appcode"));
		assertEquals("'p1','p2'", StringPiecer.getDefaultPiecesTogether(new SuperVO[] { app("p1", "A"), app("p2", "A") }, "pk_gm_app"));
	}

	@Test
	void piecesObjectsInFirstSeenOrderWithoutRepeats() {
		// The empty string is kept as '' rather than skipped.
		assertEquals("'b','a',''", StringPiecer.getDefaultPiecesTogether(new Object[] { "b", "a", "b", "" }));
		assertEquals("'1','2'", StringPiecer.getDefaultPiecesTogether(new Object[] { 1, 2, 1 }));
		// A null element fails with NullPointerException instead of being written as 'null'.
		assertThrows(NullPointerException.class, () -> StringPiecer.getDefaultPiecesTogether(new Object[] { "a", null }));
	}

	@Test
	void emptyInputsGiveNull() {
		assertNull(StringPiecer.getDefaultPiecesTogether(new Object[0]));
		assertNull(StringPiecer.getDefaultPiecesTogether((Object[]) null));
		assertNull(StringPiecer.getDefaultPiecesTogether(new SuperVO[0], "appcode"));
		assertNull(StringPiecer.getStrArray(new SuperVO[0], "appcode"));
		assertNull(StringPiecer.getStrArrayDistinct(null, "appcode"));
	}

	@Test
	void strArraysKeepNullsAndDistinctDropsRepeats() {
		SuperVO[] vos = { app("p1", "A"), app("p2", null), app("p3", "A") };
		assertArrayEquals(new String[] { "A", null, "A" }, StringPiecer.getStrArray(vos, "appcode"));
		// Compared as a set because the order of the distinct values is not asserted; the length
		// check below confirms one null is kept.
		Set<String> distinct = new HashSet<>(Arrays.asList(StringPiecer.getStrArrayDistinct(vos, "appcode")));
		assertEquals(new HashSet<>(Arrays.asList("A", null)), distinct);
		assertEquals(2, StringPiecer.getStrArrayDistinct(vos, "appcode").length);
		// dr holds an Integer, so reading it into a string array fails with ClassCastException.
		vos[0].setAttributeValue("dr", 1);
		assertThrows(ClassCastException.class, () -> StringPiecer.getStrArray(vos, "dr"));
	}
}
