/*
 * Tests whether a document may be managed from a node of a given mode, and the message given when
 * it may not. A one-time setup registers metadata so that DeptDocVO's pk_corp field serves as the
 * document's org. Each case then builds a document with one org value and checks it against a node
 * type, the current group id and a list of allowed org ids.
 */
package fendetor.vo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.vo.bd.pub.NODE_TYPE;
import nc.vo.pub.SuperVO;

class ManageModeUtil4WebTest {

	/** A document whose org is held in pk_corp; its metadata maps IBDObject's pk_org there. */
	public static class DeptDocVO extends SuperVO {
		private static final long serialVersionUID = 1L;

		private String pk_corp;

		public String getPk_corp() {
			return pk_corp;
		}

		public void setPk_corp(String pk_corp) {
			this.pk_corp = pk_corp;
		}
	}

	/**
	 * Merge statements let the setup run again without duplicate rows: md_class ties the id
	 * i9.mm.dept to DeptDocVO, and md_bizitfmap maps the interface attribute pk_org to the class
	 * attribute pk_corp, the mapping these cases rely on to read the org.
	 */
	@BeforeAll
	static void metadata() throws Exception {
		BaseDAO dao = new BaseDAO();
		SQLParameter parameter = new SQLParameter();
		parameter.addParam(DeptDocVO.class.getName());
		dao.executeUpdate("merge into md_class (id, fullclassname, classtype) key (id) values ('i9.mm.dept', ?, 'bean')",
				parameter);
		dao.executeUpdate("merge into md_bizitfmap (classid, itfname, itfattr, classattr) key (classid, itfname, itfattr)"
				+ " values ('i9.mm.dept', 'nc.vo.bd.meta.IBDObject', 'pk_org', 'pk_corp')");
	}

	private static DeptDocVO doc(String pk_org) {
		DeptDocVO vo = new DeptDocVO();
		vo.setPk_corp(pk_org);
		return vo;
	}

	@Test
	void globalNodeKeepsGlobalData() {
		// On a global node only the fixed global org value passes, so a document owned by the
		// current group g1 is refused.
		assertTrue(ManageModeUtil4Web.manageable(doc("GLOBLE00000000000000"), NODE_TYPE.GLOBE_NODE, "g1", null));
		assertFalse(ManageModeUtil4Web.manageable(doc("g1"), NODE_TYPE.GLOBE_NODE, "g1", null));
	}

	@Test
	void groupAndOrgNodesKeepTheirOwnData() {
		// On a group node the document's org must equal the group id passed in.
		assertTrue(ManageModeUtil4Web.manageable(doc("g1"), NODE_TYPE.GROUP_NODE, "g1", null));
		assertFalse(ManageModeUtil4Web.manageable(doc("g1"), NODE_TYPE.GROUP_NODE, "g2", null));
		// On an org node the group id plays no part: o2 passes because it is in the org list, and
		// o3 fails because it is not.
		assertTrue(ManageModeUtil4Web.manageable(doc("o2"), NODE_TYPE.ORG_NODE, "g1", new String[] { "o1", "o2" }));
		assertFalse(ManageModeUtil4Web.manageable(doc("o3"), NODE_TYPE.ORG_NODE, "g1", new String[] { "o1", "o2" }));
		// A document with a null org fails on an org node.
		assertFalse(ManageModeUtil4Web.manageable(doc(null), NODE_TYPE.ORG_NODE, "g1", new String[] { "o1" }));
	}

	@Test
	void nodeWithoutModeIsAlwaysManageable() {
		// A null node type skips the check, so any org passes.
		assertTrue(ManageModeUtil4Web.manageable(doc("o9"), null, "g1", null));
	}

	@Test
	void messageForEachNodeType() {
		assertEquals("2bma-000012", ManageModeUtil4Web.getDisManageableMsg(NODE_TYPE.GLOBE_NODE));
		assertEquals("2bma-000013", ManageModeUtil4Web.getDisManageableMsg(NODE_TYPE.GROUP_NODE));
		assertEquals("2bma-000014", ManageModeUtil4Web.getDisManageableMsg(NODE_TYPE.ORG_NODE));
		// Each node type has its own message key, and a null type gives null rather than a
		// message.
		assertNull(ManageModeUtil4Web.getDisManageableMsg(null));
	}
}
