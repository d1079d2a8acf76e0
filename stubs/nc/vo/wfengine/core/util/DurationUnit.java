// Stand-in for the platform's duration units and elapsed-time text.
package nc.vo.wfengine.core.util;

import nc.vo.pub.lang.UFDateTime;

public enum DurationUnit {
	DAY(86400000L), HOUR(3600000L), MINUTE(60000L), SECOND(1000L);

	private final long millis;

	DurationUnit(long millis) {
		this.millis = millis;
	}

	/** The whole units from start to end, largest first, e.g. "1HOUR5SECOND"; "" when either is missing or under a second. */
	public static String getElapsedTime(UFDateTime start, UFDateTime end) {
		StringBuilder text = new StringBuilder();
		if (start == null || end == null)
			return "";
		long rest = end.getMillis() - start.getMillis();
		for (DurationUnit unit : values()) {
			if (rest >= unit.millis)
				text.append(rest / unit.millis).append(unit);
			rest %= unit.millis;
		}
		return text.toString();
	}
}
