// Stand-in for the platform's data source registry: every data source is the database of the settings.
package nc.jdbc.framework;

import nc.bs.framework.common.PlatformSettings;

public class DataSourceCenter {

	private static final DataSourceCenter INSTANCE = new DataSourceCenter();

	public static DataSourceCenter getInstance() {
		return INSTANCE;
	}

	/** The database type of setting db.type (2: SQL Server, whose SQL the H2 database runs). */
	public int getDatabaseType() {
		return Integer.parseInt(PlatformSettings.get("db.type", "2").trim());
	}

	public int getDatabaseType(String dataSource) {
		return getDatabaseType();
	}
}
