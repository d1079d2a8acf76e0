// Stand-in for the platform's registered-licence VO (only named by service interfaces).
package nc.vo.pub.license;

public class LicenseData {
}
