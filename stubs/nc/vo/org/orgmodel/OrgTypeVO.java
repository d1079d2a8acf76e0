// Stand-in for the platform's org type VO (only named by service interfaces).
package nc.vo.org.orgmodel;

public class OrgTypeVO {
}
