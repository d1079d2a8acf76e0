// Stand-in for the platform's system-function value ("#name#" or "#name(n)#"), worked out when read.
package nc.ui.querytemplate.value;

import java.io.Serializable;

import nc.vo.pub.query.RefResultVO;

public class SystemFunction implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String code;

	public SystemFunction(String code) {
		this.code = code;
	}

	public static boolean isFunction(String value) {
		return value != null && value.length() > 2 && value.startsWith("#") && value.endsWith("#");
	}

	public RefResultVO[] getFunctionValue() {
		return SysFunctionManager.getInstance().calculate(code);
	}

	@Override
	public String toString() {
		return code;
	}
}
