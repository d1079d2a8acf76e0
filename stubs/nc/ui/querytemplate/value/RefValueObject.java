// Stand-in for the platform's chosen reference entry: key, code and name.
package nc.ui.querytemplate.value;

import java.io.Serializable;

public class RefValueObject implements Serializable {
	private static final long serialVersionUID = 1L;

	private String pk;

	private String code;

	private String name;

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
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
