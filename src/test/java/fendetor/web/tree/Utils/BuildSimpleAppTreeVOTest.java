/*
 * Tests building a tree of rows from plain beans. A meta object names the bean properties that
 * give each row's pk, code, name and parent; buildRowObj turns each bean into a row, and
 * createTreeMenus links rows to their parents. Rows whose parent is not among the beans go under
 * the given root or, without a root, become top rows with pid root. The result can be read as a
 * row list, as a map by pk, or as JSON.
 */
package fendetor.web.tree.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class BuildSimpleAppTreeVOTest {

	public static class Dept {
		private String pk, code, name, parent;

		Dept(String pk, String code, String name, String parent) {
			this.pk = pk;
			this.code = code;
			this.name = name;
			this.parent = parent;
		}

		public String getPk() { return pk; }
		public void setPk(String pk) { this.pk = pk; }
		public String getCode() { return code; }
		public void setCode(String code) { this.code = code; }
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public String getParent() { return parent; }
		public void setParent(String parent) { this.parent = parent; }
	}

	/**
	 * The helper calls buildRowObj and then createTreeMenus, the order every case here uses.
	 */
	private static BuildSimpleAppTreeVO build(TreeRowVO root, Dept... depts) {
		TreeRowMetaVO meta = new TreeRowMetaVO();
		meta.setPidPropertyName("parent");
		meta.setRefcodePropertyName("code");
		meta.setRefnamePropertyName("name");
		meta.setRefpkPropertyName("pk");
		BuildSimpleAppTreeVO builder = new BuildSimpleAppTreeVO(meta, Arrays.asList(depts), Dept.class, root);
		builder.buildRowObj();
		builder.createTreeMenus();
		return builder;
	}

	@Test
	void rowsHangUnderTheirParentAndTheRootAsJson() {
		TreeRowVO root = new TreeRowVO();
		root.setRefpk("root");
		root.setRefname("All");
		// d3's parent gone matches no bean and d4's parent is a tilde, so together with d1, which
		// has none, three rows lack a parent in the list.
		BuildSimpleAppTreeVO builder = build(root, new Dept("d1", "01", "Head", null),
				new Dept("d2", "0101", "Sales", "d1"), new Dept("d3", "02", "Lost", "gone"),
				new Dept("d4", "03", "Tilde", "~"));

		JSONArray rows = builder.changeForJSON().getJSONArray("rows");
		assertEquals(1, rows.length());
		JSONObject top = rows.getJSONObject(0);
		assertEquals("All", top.getString("refname"));
		assertFalse(top.getBoolean("isleaf"));
		JSONArray tops = top.getJSONArray("children");
		assertEquals(3, tops.length(), "rows without a parent in the list go under the root");
		// Every row placed under the root takes the root's pk as its pid.
		for (int i = 0; i < tops.length(); i++)
			assertEquals("root", tops.getJSONObject(i).getString("pid"));

		TreeRowVO head = builder.getDataMap().get("d1");
		assertFalse(head.isIsleaf());
		assertEquals(1, head.getChildren().size());
		TreeRowVO sales = head.getChildren().get(0);
		assertEquals("0101", sales.getRefcode());
		assertEquals("d1", sales.getPid());
		assertTrue(sales.isIsleaf());
		assertEquals("Sales", sales.getValues().getString("name"), "values hold the row's properties");
		// With a root, getData holds only the root itself.
		assertEquals(Arrays.asList(root), builder.getData());
	}

	@Test
	void withoutRootTopRowsGetPidRoot() {
		// An empty parent and a null parent both count as no parent; getData has no fixed order,
		// so it is sorted by pk before checking.
		BuildSimpleAppTreeVO builder = build(null, new Dept("a1", "1", "A", ""), new Dept("a2", "2", "B", "a1"),
				new Dept("a3", "3", "C", null));
		List<TreeRowVO> rows = builder.getData();
		rows.sort(Comparator.comparing(TreeRowVO::getRefpk));
		assertEquals(2, rows.size());
		assertEquals("a1", rows.get(0).getRefpk());
		assertEquals("root", rows.get(0).getPid());
		assertEquals("a2", rows.get(0).getChildren().get(0).getRefpk());
		assertEquals("root", rows.get(1).getPid());
		// a3 has no children, so its list is null.
		assertNull(rows.get(1).getChildren());
	}

	@Test
	void unknownPropertyIsAnError() {
		TreeRowMetaVO meta = new TreeRowMetaVO();
		meta.setPidPropertyName("nosuch");
		BuildSimpleAppTreeVO builder = new BuildSimpleAppTreeVO(meta,
				Arrays.asList(new Dept("x", "x", "x", null)), Dept.class, null);
		// A property name the bean lacks makes buildRowObj fail with a runtime exception.
		assertThrows(RuntimeException.class, builder::buildRowObj);
	}
}
