// Stand-in for the platform's installed-module record (a row of dap_dapsystem).
package nc.bs.sm.data;

public class DBInstalledModule {

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
