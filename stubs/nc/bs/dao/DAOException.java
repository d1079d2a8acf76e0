// Stand-in for the platform's data access exception.
package nc.bs.dao;

import nc.vo.pub.BusinessException;

public class DAOException extends BusinessException {
	private static final long serialVersionUID = 1L;

	public DAOException(String message, Throwable cause) {
		super(message, cause);
	}
}
