// Stand-in for the platform's user VO, stored in table sm_user.
package nc.vo.sm;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;

public class UserVO extends SuperVO {
	private static final long serialVersionUID = 1L;

	private String cuserid;

	private String user_code;

	private String user_name;

	private UFBoolean isca;

	@Override
	public String getPKFieldName() {
		return "cuserid";
	}

	@Override
	public String getTableName() {
		return "sm_user";
	}

	public String getCuserid() {
		return cuserid;
	}

	public void setCuserid(String cuserid) {
		this.cuserid = cuserid;
	}

	public String getUser_code() {
		return user_code;
	}

	public void setUser_code(String user_code) {
		this.user_code = user_code;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public UFBoolean getIsca() {
		return isca;
	}

	public void setIsca(UFBoolean isca) {
		this.isca = isca;
	}
}
