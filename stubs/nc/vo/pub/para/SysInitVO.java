// Stand-in for the platform's system parameter VO (only named by service interfaces).
package nc.vo.pub.para;

public class SysInitVO {
}
