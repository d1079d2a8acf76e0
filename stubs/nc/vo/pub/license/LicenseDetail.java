// Stand-in for the platform's licence-use detail VO (only named by service interfaces).
package nc.vo.pub.license;

public class LicenseDetail {
}
