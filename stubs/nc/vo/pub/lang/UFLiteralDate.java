// Stand-in for the platform's time-zone-free date type, "yyyy-MM-dd".
package nc.vo.pub.lang;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;

public class UFLiteralDate implements Serializable, Comparable<UFLiteralDate> {
	private static final long serialVersionUID = 1L;

	private final LocalDate day;

	/** The day of the instant in the server's time zone. */
	public UFLiteralDate(long millis) {
		this.day = Instant.ofEpochMilli(millis).atZone(Calendars.getGMTDefault().toZoneId()).toLocalDate();
	}

	/** The first ten characters, "yyyy-MM-dd". */
	public UFLiteralDate(String value) {
		this.day = LocalDate.parse(value.trim().substring(0, 10));
	}

	@Override
	public int compareTo(UFLiteralDate o) {
		return day.compareTo(o.day);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof UFLiteralDate && ((UFLiteralDate) obj).day.equals(day);
	}

	@Override
	public int hashCode() {
		return day.hashCode();
	}

	@Override
	public String toString() {
		return day.toString();
	}
}
