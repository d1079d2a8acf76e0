// Stand-in for the platform's function-permission configuration VO (only named by service interfaces).
package nc.vo.uap.rbac;

public class FuncPermConfigVO {
}
