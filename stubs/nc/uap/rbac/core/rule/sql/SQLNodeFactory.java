// Stand-in for the platform's factory of where-clause nodes: element, AND, OR and null nodes.
package nc.uap.rbac.core.rule.sql;

import java.util.ArrayList;
import java.util.List;

public class SQLNodeFactory {

	public static ISQLNode createSQLWhereElementNode(String where) {
		return () -> where == null || where.trim().isEmpty() ? null : where;
	}

	public static ISQLNode createANDNode(ISQLNode[] nodes) {
		return () -> join(nodes, " and ");
	}

	public static ISQLNode createORNode(ISQLNode[] nodes) {
		return () -> join(nodes, " or ");
	}

	public static ISQLNode createNullNode() {
		return () -> null;
	}

	/** Parenthesises the parts that give text and joins them; no part with text gives no text. */
	private static String join(ISQLNode[] nodes, String operator) {
		List<String> parts = new ArrayList<>();
		for (ISQLNode node : nodes) {
			String part = node == null ? null : node.getWherePart();
			if (part != null)
				parts.add("(" + part + ")");
		}
		return parts.isEmpty() ? null : String.join(operator, parts);
	}
}
