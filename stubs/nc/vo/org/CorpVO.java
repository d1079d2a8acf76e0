// Stand-in for the platform's corp VO, stored in table bd_corp.
package nc.vo.org;

import nc.vo.pub.SuperVO;

public class CorpVO extends SuperVO {
	private static final long serialVersionUID = 1L;

	private String pk_corp;

	private String code;

	private String name;

	@Override
	public String getPKFieldName() {
		return "pk_corp";
	}

	@Override
	public String getTableName() {
		return "bd_corp";
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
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
}
