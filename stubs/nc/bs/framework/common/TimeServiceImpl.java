// Stand-in for the platform's server time service: the clock of the server this runs in.
package nc.bs.framework.common;

import nc.vo.pub.lang.UFDateTime;

public class TimeServiceImpl implements ITimeService {

	@Override
	public UFDateTime getUFDateTime() {
		return new UFDateTime(System.currentTimeMillis());
	}
}
