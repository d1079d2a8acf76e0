// Stand-in for the platform's alert send configuration VO (only named by a service contract).
package nc.vo.pub.pa;

import nc.vo.pub.SuperVO;

public class AlertsendconfigVO extends SuperVO {
	private static final long serialVersionUID = 1L;
}
