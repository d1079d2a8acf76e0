// Stand-in for the platform's alert query definition VO (only named by a service contract).
package nc.vo.pub.pa.customquery;

import nc.vo.pub.SuperVO;

public class AlertQueryDefVO extends SuperVO {
	private static final long serialVersionUID = 1L;
}
