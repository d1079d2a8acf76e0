// Stand-in for the platform's assignable-org VO: key, code, name and parent org.
package nc.vo.org;

import nc.vo.pub.SuperVO;

public class OrgByAssignVO extends SuperVO {
	private static final long serialVersionUID = 1L;

	private String pk_org;

	private String code;

	private String name;

	private String pk_fatherorg;

	@Override
	public String getPKFieldName() {
		return "pk_org";
	}

	public String getPk_org() {
		return pk_org;
	}

	public void setPk_org(String pk_org) {
		this.pk_org = pk_org;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPk_fatherorg() {
		return pk_fatherorg;
	}

	public void setPk_fatherorg(String pk_fatherorg) {
		this.pk_fatherorg = pk_fatherorg;
	}
}
