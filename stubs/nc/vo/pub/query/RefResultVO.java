// Stand-in for the platform's reference result: key, code, name and an object behind them.
package nc.vo.pub.query;

import java.io.Serializable;

public class RefResultVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String refPK;

	private String refCode;

	private String refName;

	private Object refObj;

	public String getRefPK() {
		return refPK;
	}

	public void setRefPK(String refPK) {
		this.refPK = refPK;
	}

	public String getRefCode() {
		return refCode;
	}

	public void setRefCode(String refCode) {
		this.refCode = refCode;
	}

	public String getRefName() {
		return refName;
	}

	public void setRefName(String refName) {
		this.refName = refName;
	}

	public Object getRefObj() {
		return refObj;
	}

	public void setRefObj(Object refObj) {
		this.refObj = refObj;
	}
}
