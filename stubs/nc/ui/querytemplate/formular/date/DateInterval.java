// Stand-in for the platform's date interval a date system function stands for.
package nc.ui.querytemplate.formular.date;

import java.io.Serializable;

import nc.vo.pub.lang.UFDate;

public class DateInterval implements Serializable {
	private static final long serialVersionUID = 1L;

	private final UFDate beginDate;

	private final UFDate endDate;

	public DateInterval(UFDate beginDate, UFDate endDate) {
		this.beginDate = beginDate;
		this.endDate = endDate;
	}

	public UFDate getBeginDate() {
		return beginDate;
	}

	public UFDate getEndDate() {
		return endDate;
	}
}
