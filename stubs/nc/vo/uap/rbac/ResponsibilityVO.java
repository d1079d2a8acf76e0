// Stand-in for the platform's responsibility VO (only named by service interfaces).
package nc.vo.uap.rbac;

public class ResponsibilityVO {
}
