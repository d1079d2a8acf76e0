// Stand-in for the platform's RBAC constants interface (nothing reads its members).
package nc.vo.uap.rbac.util;

public interface IRbacConst {
}
