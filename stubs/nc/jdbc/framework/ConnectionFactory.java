// Stand-in for the platform's connection factory: the thread's connection to the database of the settings.
package nc.jdbc.framework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

import nc.bs.framework.common.PlatformSettings;

public class ConnectionFactory {

	/** URLs whose schema file has run in this JVM. */
	private static final Set<String> PREPARED = new HashSet<>();

	/** One physical connection a thread, as the host binds one to a request; temp tables live on it. */
	private static final ThreadLocal<Connection> THREAD = new ThreadLocal<>();

	public static Connection getConnection() throws SQLException {
		return getConnection(null);
	}

	/**
	 * The thread's connection; every data source name is the one database of the settings. Its close() keeps the
	 * physical connection open for the thread's next caller.
	 */
	public static Connection getConnection(String dataSource) throws SQLException {
		Connection con = THREAD.get();
		if (con == null || con.isClosed()) {
			con = open();
			THREAD.set(con);
		}
		Connection physical = con;
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, method, args) -> {
					if (method.getName().equals("close") && method.getParameterCount() == 0)
						return null;
					try {
						return method.invoke(physical, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}

	private static Connection open() throws SQLException {
		String url = PlatformSettings.get("db.url");
		String user = PlatformSettings.get("db.user", "");
		Connection con = DriverManager.getConnection(url, user, PlatformSettings.get("db.password", ""));
		// Tables live in the schema named after the user, where the code's metadata look-ups search them.
		String schema = user.toUpperCase();
		synchronized (PREPARED) {
			if (!PREPARED.contains(url)) {
				try (Statement stmt = con.createStatement()) {
					stmt.execute("create schema if not exists \"" + schema + "\"");
					con.setSchema(schema);
					stmt.execute("runscript from 'classpath:/platform-schema.sql'");
				} catch (SQLException e) {
					con.close();
					throw e;
				}
				PREPARED.add(url);
			}
		}
		con.setSchema(schema);
		return con;
	}
}
