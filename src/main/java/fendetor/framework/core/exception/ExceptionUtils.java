package fendetor.framework.core.exception;

import nc.vo.pub.BusinessRuntimeException;

/**
 * Hands a caught exception on as an unchecked one.
 */
public class ExceptionUtils {

	/**
	 * Never returns normally: a runtime exception is rethrown as it is, and any other is wrapped.
	 */
	public static void wrapException(Exception e) {
		if (e instanceof RuntimeException)
			throw (RuntimeException) e;
		throw new BusinessRuntimeException(e.getMessage(), e);
	}
}
