// Stand-in for the platform's server log: hands on to java.util.logging.
package nc.bs.logging;

import java.util.logging.Level;

public class Logger {

	private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("nc.bs.logging");

	public static void error(Object message) {
		LOG.log(Level.SEVERE, String.valueOf(message));
	}

	public static void error(Object message, Throwable t) {
		LOG.log(Level.SEVERE, String.valueOf(message), t);
	}

	public static void warn(Object message) {
		LOG.log(Level.WARNING, String.valueOf(message));
	}

	public static void info(Object message) {
		LOG.log(Level.INFO, String.valueOf(message));
	}

	public static void debug(Object message) {
		LOG.log(Level.FINE, String.valueOf(message));
	}
}
