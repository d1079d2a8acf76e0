// Stand-in for the platform's node control levels.
package nc.vo.bd.pub;

public enum NODE_TYPE {
	GLOBE_NODE, GROUP_NODE, ORG_NODE
}
