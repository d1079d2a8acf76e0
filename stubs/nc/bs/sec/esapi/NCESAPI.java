// Stand-in for the platform's security encoder: escapes text for a SQL string literal.
package nc.bs.sec.esapi;

public class NCESAPI {

	public static String sqlEncode(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public static String clientSqlEncode(String value) {
		return sqlEncode(value);
	}
}
