// Stand-in for the platform's system functions: #operator# and #group# from the session, #day(n)# and #month(n)# as
// date intervals around the business date in the session's time zone.
package nc.ui.querytemplate.value;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.ui.querytemplate.formular.date.DateInterval;
import nc.vo.pub.lang.Calendars;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.query.RefResultVO;

public class SysFunctionManager {

	private static final SysFunctionManager INSTANCE = new SysFunctionManager();

	private static final Pattern DATE_FUNCTION = Pattern.compile("#(day|month)\\((-?\\d+)\\)#");

	public static SysFunctionManager getInstance() {
		return INSTANCE;
	}

	public RefResultVO[] calculate(String function) {
		InvocationInfoProxy session = InvocationInfoProxy.getInstance();
		if ("#operator#".equals(function) || "#group#".equals(function)) {
			String pk = "#operator#".equals(function) ? session.getUserId() : session.getGroupId();
			RefResultVO vo = new RefResultVO();
			vo.setRefPK(pk);
			vo.setRefCode(pk);
			vo.setRefName(pk);
			return new RefResultVO[] { vo };
		}
		Matcher m = DATE_FUNCTION.matcher(function == null ? "" : function);
		if (!m.matches())
			throw new IllegalArgumentException("unknown system function: " + function);
		TimeZone zone = session.getTimeZone() == null ? Calendars.getGMTDefault() : TimeZone.getTimeZone(session.getTimeZone());
		ZoneId id = zone.toZoneId();
		LocalDate today = Instant.ofEpochMilli(session.getBizDateTime()).atZone(id).toLocalDate();
		int n = Integer.parseInt(m.group(2));
		LocalDate begin = m.group(1).equals("day") ? today.plusDays(n) : today.withDayOfMonth(1).plusMonths(n);
		LocalDate end = m.group(1).equals("day") ? begin : begin.plusMonths(1).minusDays(1);
		UFDate from = new UFDate(begin.atStartOfDay(id).toInstant().toEpochMilli());
		UFDate to = new UFDate(end.atStartOfDay(id).toInstant().toEpochMilli()).asEnd(zone);
		RefResultVO vo = new RefResultVO();
		vo.setRefPK(begin.toString());
		vo.setRefCode(begin.toString());
		vo.setRefName(begin.toString());
		vo.setRefObj(new DateInterval(from, to));
		return new RefResultVO[] { vo };
	}
}
