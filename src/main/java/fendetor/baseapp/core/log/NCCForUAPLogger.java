package fendetor.baseapp.core.log;

import nc.bs.logging.Logger;

/**
 * Log of the web (NCC) pieces that run on the platform's server, handed on to the platform log.
 */
public class NCCForUAPLogger {

	/**
	 * Only the message is passed on; no exception argument is carried.
	 */
	public static void error(String message) {
		Logger.error(message);
	}
}
