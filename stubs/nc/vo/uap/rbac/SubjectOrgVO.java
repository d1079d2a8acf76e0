// Stand-in for the platform's subject-org rule VO (only named by service interfaces).
package nc.vo.uap.rbac;

public class SubjectOrgVO {
}
