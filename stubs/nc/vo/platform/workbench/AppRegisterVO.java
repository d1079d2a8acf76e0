// Stand-in for the platform's app registration VO (only named by service interfaces).
package nc.vo.platform.workbench;

public class AppRegisterVO {
}
