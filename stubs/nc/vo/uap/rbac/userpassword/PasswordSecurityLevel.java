// Stand-in for the platform's password security level VO (only named by service interfaces).
package nc.vo.uap.rbac.userpassword;

public class PasswordSecurityLevel {
}
