// Stand-in for the platform's date value type: an instant whose day counts, shown as "yyyy-MM-dd HH:mm:ss".
package nc.vo.pub.lang;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

public class UFDate implements Serializable, Comparable<UFDate> {
	private static final long serialVersionUID = 1L;

	private final long millis;

	public UFDate(long millis) {
		this.millis = millis;
	}

	/** "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" in the server's time zone. */
	public UFDate(String value) {
		this.millis = UFDateTime.parse(value, Calendars.getGMTDefault());
	}

	public static UFDate getDate(String value) {
		return new UFDate(value);
	}

	public static UFDate getDate(long millis) {
		return new UFDate(millis);
	}

	public long getMillis() {
		return millis;
	}

	public UFDate asBegin() {
		return asBegin(Calendars.getGMTDefault());
	}

	/** 00:00:00 of this date's day as seen in the given time zone. */
	public UFDate asBegin(TimeZone zone) {
		LocalDate day = Instant.ofEpochMilli(millis).atZone(zone.toZoneId()).toLocalDate();
		return new UFDate(day.atStartOfDay(zone.toZoneId()).toInstant().toEpochMilli());
	}

	public UFDate asEnd() {
		return asEnd(Calendars.getGMTDefault());
	}

	/** 23:59:59 of this date's day as seen in the given time zone. */
	public UFDate asEnd(TimeZone zone) {
		LocalDate day = Instant.ofEpochMilli(millis).atZone(zone.toZoneId()).toLocalDate();
		return new UFDate(day.atTime(23, 59, 59).atZone(zone.toZoneId()).toInstant().toEpochMilli());
	}

	/** The day alone, "yyyy-MM-dd", in the server's time zone. */
	public String toStdString() {
		return UFDateTime.format(millis, Calendars.getGMTDefault(), DateTimeFormatter.ISO_LOCAL_DATE);
	}

	@Override
	public int compareTo(UFDate o) {
		return Long.compare(millis, o.millis);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof UFDate && ((UFDate) obj).millis == millis;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(millis);
	}

	@Override
	public String toString() {
		return UFDateTime.format(millis, Calendars.getGMTDefault(), UFDateTime.DATE_TIME);
	}
}
