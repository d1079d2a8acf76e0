// Stand-in for the platform's assignable-org VO: an org with its parent org.
package nc.vo.org;

public class OrgByAssignVO extends OrgVO {
	private static final long serialVersionUID = 1L;

	private String pk_fatherorg;

	public String getPk_fatherorg() {
		return pk_fatherorg;
	}

	public void setPk_fatherorg(String pk_fatherorg) {
		this.pk_fatherorg = pk_fatherorg;
	}
}
