// Stand-in for the platform's server time service.
package nc.bs.framework.common;

import nc.vo.pub.lang.UFDateTime;

public interface ITimeService {

	UFDateTime getUFDateTime();
}
