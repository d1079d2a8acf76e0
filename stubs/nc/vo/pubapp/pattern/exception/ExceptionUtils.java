// Stand-in for the platform's exception helper.
package nc.vo.pubapp.pattern.exception;

import nc.vo.pub.BusinessRuntimeException;

public class ExceptionUtils {

	/** Throws the message as an unchecked business exception. */
	public static void wrappBusinessException(String message) {
		throw new BusinessRuntimeException(message);
	}
}
