/*
 * Tests the tree built from assigned orgs. Each org becomes a row keyed by its pk, with its parent
 * pk as pid, and rows are hung under the row of their parent org. An org whose parent is missing
 * from the input becomes a top row and keeps that pid.
 */
package fendetor.web.riart.role.vo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import fendetor.web.tree.Utils.TreeRowVO;
import nc.vo.org.OrgByAssignVO;

class OrgByAssignVOWapperTest {

	private static OrgByAssignVO org(String pk, String code, String name, String father) {
		OrgByAssignVO vo = new OrgByAssignVO();
		vo.setPk_org(pk);
		vo.setCode(code);
		vo.setName(name);
		vo.setPk_fatherorg(father);
		return vo;
	}

	@Test
	void treeHangsChildrenUnderTheirParent() {
		// The child o2 comes before its parent o1 in the input, so the tree must not depend on
		// input order; children keep input order, o2 then o3.
		List<Object> tree = new OrgByAssignVOWapper(new OrgByAssignVO[] { org("o2", "0101", "Sales", "o1"),
				org("o1", "01", "Group", null), org("o3", "0102", "Plant", "o1") }).getTree();
		assertEquals(1, tree.size());
		TreeRowVO top = (TreeRowVO) tree.get(0);
		assertEquals("o1", top.getRefpk());
		assertEquals("01", top.getRefcode());
		// The display name is the code, a space, then the name; values holds the org's fields
		// under a value key.
		assertEquals("01 Group", top.getRefname());
		assertFalse(top.isIsleaf());
		assertEquals("Group", top.getValues().getJSONObject("value").getString("name"));
		assertEquals(2, top.getChildren().size());
		TreeRowVO sales = top.getChildren().get(0);
		assertEquals("0101 Sales", sales.getRefname());
		assertEquals("o1", sales.getPid());
		assertTrue(sales.isIsleaf());
		// A leaf has null children, not an empty list.
		assertNull(sales.getChildren());
		assertEquals("o3", top.getChildren().get(1).getRefpk());
	}

	@Test
	void orgWithAbsentParentIsATopRow() {
		List<Object> tree = new OrgByAssignVOWapper(
				new OrgByAssignVO[] { org("o1", "01", "Group", null), org("o9", "09", "Branch", "gone") }).getTree();
		assertEquals(2, tree.size());
		TreeRowVO branch = (TreeRowVO) tree.get(1);
		assertEquals("o9", branch.getRefpk());
		// The missing parent's pk stays in pid even though no row has it.
		assertEquals("gone", branch.getPid());
		assertTrue(branch.isIsleaf());
	}
}
