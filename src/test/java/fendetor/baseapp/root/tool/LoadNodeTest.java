/*
 * Tests the admin root node list against the ncc.dbMerged system property: merged gives four
 * nodes, separated adds a fifth, and the security nodes are checked with their auth codes. The
 * property is cleared after each test so one test's setting does not reach the next.
 */
package fendetor.baseapp.root.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fendetor.baseapp.root.vo.RootNode;

class LoadNodeTest {

	@AfterEach
	void clearSetting() {
		System.clearProperty("ncc.dbMerged");
	}

	private static List<String> codes(List<RootNode> nodes) {
		return nodes.stream().map(RootNode::getCode).collect(Collectors.toList());
	}

	@Test
	void rootAndSecurityNodes() {
		// Set before getNodes; the two tests expect different lists from the same singleton, so
		// the result must follow this property.
		System.setProperty("ncc.dbMerged", "true");
		List<RootNode> nodes = LoadNode.getInstance().getNodes();
		assertEquals(List.of("109990", "109991", "109994", "109995"), codes(nodes));
		RootNode bc = nodes.get(0);
		assertEquals("D109990", bc.getName());
		assertEquals("/fendetor/resources/uap/root/sysManage/main/index.html", bc.getUrl());
		assertEquals("109990BCM", bc.getAuthCode());
		assertEquals("系统管理员", nodes.get(1).getName());

		List<RootNode> security = LoadNode.getInstance().getSecurityNodes();
		assertEquals(List.of("109996", "109997", "109998"), codes(security));
		assertEquals(List.of("10220BLOG0", "10220SLOG0", "10220SELOG"),
				security.stream().map(RootNode::getAuthCode).collect(Collectors.toList()));
	}

	@Test
	void separatedDatabaseAddsSeparationNode() {
		System.setProperty("ncc.dbMerged", "false");
		List<RootNode> nodes = LoadNode.getInstance().getNodes();
		assertEquals(List.of("109990", "109991", "109994", "109995", "109999"), codes(nodes));
		// The fifth node, present only when the databases are separate, has its own auth code.
		assertEquals("1099separate", nodes.get(4).getAuthCode());
		assertEquals("D109999", nodes.get(4).getName());
	}
}
