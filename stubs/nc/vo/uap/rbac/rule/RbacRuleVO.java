// Stand-in for the platform's RBAC rule VO (only named by service interfaces).
package nc.vo.uap.rbac.rule;

public class RbacRuleVO {
}
