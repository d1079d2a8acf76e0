// Stand-in for the platform's calendar helper: the server's default time zone.
package nc.vo.pub.lang;

import java.util.TimeZone;

public class Calendars {

	public static TimeZone getGMTDefault() {
		return TimeZone.getDefault();
	}
}
