// Stand-in for the platform's JDBC clean-up helper: closes quietly, logging failures.
package nc.jdbc.framework.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import nc.bs.logging.Logger;

public class DBUtil {

	public static void closeConnection(Connection con) {
		try {
			if (con != null)
				con.close();
		} catch (SQLException e) {
			Logger.error(e.getMessage(), e);
		}
	}

	public static void closeStmt(Statement stmt) {
		try {
			if (stmt != null)
				stmt.close();
		} catch (SQLException e) {
			Logger.error(e.getMessage(), e);
		}
	}

	public static void closeRs(ResultSet rs) {
		try {
			if (rs != null)
				rs.close();
		} catch (SQLException e) {
			Logger.error(e.getMessage(), e);
		}
	}
}
