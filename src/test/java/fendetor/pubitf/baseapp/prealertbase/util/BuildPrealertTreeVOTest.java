/*
 * Builds alert-type trees with BuildPrealertTreeVO and BuildPrealertDevelopTreeVO and reads the
 * result back as JSON rows. Each type's belong_system joins a module prefix and a category suffix,
 * for example "icPRESET". The builder hangs each type under a module node, which is upper-cased
 * and named from the module map, and each module node sits under its category node. The calls must
 * run in this order: iniDataMap and initModuleMap to seed nodes and names, then buildRowObj, then
 * createTreeMenus, and only then getTreeDatavo or changeForJSON. The develop tree skips categories
 * and puts the module nodes straight under the root.
 */
package fendetor.pubitf.baseapp.prealertbase.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import nc.vo.pub.pa.AlerttypeVO;

import org.junit.jupiter.api.Test;

class BuildPrealertTreeVOTest {

	private static AlerttypeVO type(String pk, String name, String pid) {
		AlerttypeVO vo = new AlerttypeVO();
		vo.setPk_alerttype(pk);
		vo.setType_name(name);
		// belong_system is the property that meta() names as the parent id, so it decides where
		// the type hangs.
		vo.setBelong_system(pid);
		return vo;
	}

	private static TreeRowMetaVO meta() {
		TreeRowMetaVO meta = new TreeRowMetaVO();
		meta.setPidPropertyName("belong_system");
		// The type key serves as both the ref code and the ref pk, and the name property becomes
		// refname.
		meta.setRefcodePropertyName("pk_alerttype");
		meta.setRefnamePropertyName("type_name");
		meta.setRefpkPropertyName("pk_alerttype");
		return meta;
	}

	private static TreeRowVO node(String pk, String pid) {
		TreeRowVO node = new TreeRowVO();
		node.setRefpk(pk);
		node.setPid(pid);
		// Every seeded node starts as a non-leaf; the builder may change this, as
		// emptyCustomNodeBecomesLeaf shows.
		node.setIsleaf(false);
		return node;
	}

	private static JSONObject child(JSONObject parent, String refpk) {
		for (Object o : parent.getJSONArray("children"))
			if (refpk.equals(((JSONObject) o).getString("refpk")))
				return (JSONObject) o;
		// Fails the test naming both keys when no child has the given refpk.
		throw new AssertionError(refpk + " not under " + parent.getString("refpk"));
	}

	@Test
	void typesGroupByCategoryAndModuleAsJson() throws Exception {
		List<AlerttypeVO> types = Arrays.asList(type("t1", "Stock low", "icPRESET"),
				type("t2", "Stock high", "icPRESET"), type("t3", "Mine", "icCUSTOM"), type("t4", "Other", "riaUSERDF"),
				type("t9", "No module", null));
		BuildPrealertTreeVO builder = new BuildPrealertTreeVO(meta(), types, AlerttypeVO.class, node("ROOT", null));
		// The category nodes are seeded under ROOT before any types are placed.
		builder.iniDataMap(node("PRESET", "ROOT"), node("CUSTOM", "ROOT"));
		builder.initModuleMap(Collections.singletonMap("IC", "Inventory"));
		builder.buildRowObj();
		builder.createTreeMenus();

		JSONArray rows = builder.changeForJSON().getJSONArray("rows");
		assertEquals(1, rows.size());
		JSONObject root = rows.getJSONObject(0);
		assertEquals(2, root.getJSONArray("children").size());
		// The module node's pk is the upper-cased belong_system, "ICPRESET", while its refcode is
		// the module alone, "IC".
		JSONObject icPreset = child(child(root, "PRESET"), "ICPRESET");
		assertEquals("Inventory", icPreset.getString("refname"));
		assertEquals("IC", icPreset.getString("refcode"));
		// t1 and t2 share icPRESET, so they end up under one module node.
		assertEquals(2, icPreset.getJSONArray("children").size());
		assertEquals("Stock low", child(icPreset, "t1").getString("refname"));
		assertTrue(child(icPreset, "t1").getBooleanValue("isleaf"));

		JSONObject custom = child(root, "CUSTOM");
		// "riaUSERDF" goes under CUSTOM, so any category other than PRESET counts as custom.
		assertEquals(2, custom.getJSONArray("children").size(), "a category other than PRESET is custom");
		assertEquals("Mine", child(child(custom, "ICCUSTOM"), "t3").getString("refname"));
		// RIA is missing from the module map, so its upper-cased code is used as the name.
		assertEquals("RIA", child(custom, "RIAUSERDF").getString("refname"), "unmapped module named by the resource");
	}

	@Test
	void emptyCustomNodeBecomesLeaf() throws Exception {
		TreeRowVO custom = node("CUSTOM", "ROOT");
		BuildPrealertTreeVO builder = new BuildPrealertTreeVO(meta(),
				Arrays.asList(type("t5", "Only", "uapPRESET")), AlerttypeVO.class, null);
		builder.iniDataMap(node("PRESET", "ROOT"), custom);
		builder.buildRowObj();
		builder.createTreeMenus();
		// Only a PRESET type is given, so the seeded custom node gets no children and is turned
		// into a leaf.
		assertTrue(custom.isIsleaf());
		assertEquals(2, builder.getTreeDatavo().getRows().size(), "without a root the category nodes are the rows");
	}

	@Test
	void developTreeHangsModulesUnderRoot() throws Exception {
		BuildPrealertDevelopTreeVO builder = new BuildPrealertDevelopTreeVO(meta(),
				Arrays.asList(type("t6", "A", "gl"), type("t7", "B", "gl"), type("t8", "C", "ap"), type("t9", "D", null)),
				AlerttypeVO.class,
				null);
		builder.initModuleMap(Collections.singletonMap("GL", "Ledger"));
		builder.buildRowObj();
		builder.createTreeMenus();

		JSONArray rows = builder.changeForJSON().getJSONArray("rows");
		// The gl and ap types give two module rows; the type with no module adds no row.
		assertEquals(2, rows.size());
		for (Object o : rows) {
			JSONObject module = (JSONObject) o;
			assertEquals("ROOT", module.getString("pid"));
			assertFalse(module.getBooleanValue("isleaf"));
			// GL takes its name from the map, while the unmapped ap is shown as "AP". Each
			// module's child count equals the number of its types.
			assertEquals("GL".equals(module.getString("refpk")) ? "Ledger" : "AP", module.getString("refname"));
			assertEquals("GL".equals(module.getString("refpk")) ? 2 : 1, module.getJSONArray("children").size());
		}
	}
}
