// Stand-in for the platform's time-of-day type, "HH:mm:ss".
package nc.vo.pub.lang;

import java.io.Serializable;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class UFTime implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

	private final LocalTime time;

	/** "HH:mm:ss", or the time part of "yyyy-MM-dd HH:mm:ss". */
	public UFTime(String value) {
		if (value == null)
			throw new IllegalArgumentException("null time");
		String text = value.trim();
		try {
			this.time = LocalTime.parse(text.length() > 8 ? text.substring(text.length() - 8) : text, TIME);
		} catch (DateTimeParseException e) {
			throw new IllegalArgumentException("invalid time: " + value, e);
		}
	}

	public String toLocalString() {
		return toString();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof UFTime && ((UFTime) obj).time.equals(time);
	}

	@Override
	public int hashCode() {
		return time.hashCode();
	}

	@Override
	public String toString() {
		return TIME.format(time);
	}
}
