// Stand-in for the platform's where-clause node of the permission rules.
package nc.uap.rbac.core.rule.sql;

public interface ISQLNode {

	/** The node's where text; null when the node adds no condition. */
	String getWherePart();
}
