// Stand-in for the platform's base-document view of a VO.
package nc.vo.bd.meta;

public interface IBDObject {

	Object getPk_org();
}
