// Stand-in for the platform's JDBC framework exception.
package nc.jdbc.framework.exception;

import java.sql.SQLException;

public class DbException extends SQLException {
	private static final long serialVersionUID = 1L;

	public DbException(String message) {
		super(message);
	}

	public DbException(String message, Throwable cause) {
		super(message, cause);
	}
}
