// Stand-in for the platform's date-time value type: an instant shown as "yyyy-MM-dd HH:mm:ss".
package nc.vo.pub.lang;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.TimeZone;

import nc.bs.framework.common.InvocationInfoProxy;

public class UFDateTime implements Serializable, Comparable<UFDateTime> {
	private static final long serialVersionUID = 1L;

	static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private final long millis;

	public UFDateTime(long millis) {
		this.millis = millis;
	}

	/** Parses "yyyy-MM-dd HH:mm:ss" (or a date alone, at its start) in the server's time zone. */
	public UFDateTime(String value) {
		this(value, Calendars.getGMTDefault());
	}

	/** Parses "yyyy-MM-dd HH:mm:ss" (or a date alone, at its start) in the given time zone. */
	public UFDateTime(String value, TimeZone zone) {
		this.millis = parse(value, zone);
	}

	static long parse(String value, TimeZone zone) {
		if (value == null)
			throw new IllegalArgumentException("null date-time");
		String text = value.trim();
		try {
			LocalDateTime local = text.length() <= 10 ? LocalDate.parse(text).atStartOfDay()
					: LocalDateTime.parse(text.replace('T', ' '), DATE_TIME);
			return local.atZone(zone.toZoneId()).toInstant().toEpochMilli();
		} catch (DateTimeParseException e) {
			throw new IllegalArgumentException("invalid date-time: " + value, e);
		}
	}

	static String format(long millis, TimeZone zone, DateTimeFormatter formatter) {
		return formatter.format(Instant.ofEpochMilli(millis).atZone(zone.toZoneId()));
	}

	public long getMillis() {
		return millis;
	}

	public UFDate getDate() {
		return new UFDate(millis);
	}

	/** The start of this instant's day. */
	public UFDate getBeginDate() {
		return getDate().asBegin();
	}

	/** The last second of this instant's day. */
	public UFDate getEndDate() {
		return getDate().asEnd();
	}

	/** Shown in the session's time zone, else the server's. */
	public String toLocalString() {
		String zone = InvocationInfoProxy.getInstance().getTimeZone();
		return format(millis, zone == null ? Calendars.getGMTDefault() : TimeZone.getTimeZone(zone), DATE_TIME);
	}

	@Override
	public int compareTo(UFDateTime o) {
		return Long.compare(millis, o.millis);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof UFDateTime && ((UFDateTime) obj).millis == millis;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(millis);
	}

	@Override
	public String toString() {
		return format(millis, Calendars.getGMTDefault(), DATE_TIME);
	}

}
