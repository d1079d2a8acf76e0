// Stand-in for the platform's result-set processor: turns a query's rows into the caller's result.
package nc.jdbc.framework.processor;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetProcessor extends Serializable {

	Object handleResultSet(ResultSet rs) throws SQLException;
}
