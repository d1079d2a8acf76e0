// Stand-in for the platform's SQL parameter list: values bound to the ?s of a statement, in order.
package nc.jdbc.framework;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDouble;

public class SQLParameter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** A null of a given java.sql.Types type. */
	private static final class Null implements Serializable {
		private static final long serialVersionUID = 1L;

		private final int sqlType;

		Null(int sqlType) {
			this.sqlType = sqlType;
		}
	}

	private final List<Object> params = new ArrayList<>();

	public void addParam(Object param) {
		params.add(param);
	}

	/** A null of sqlType (java.sql.Types). */
	public void addNullParam(int sqlType) {
		params.add(new Null(sqlType));
	}

	public int getCount() {
		return params.size();
	}

	/** Binds the values to ps from index 1; UFDouble as a decimal, UFBoolean and the date types as their text. */
	void bind(PreparedStatement ps) throws SQLException {
		for (int i = 0; i < params.size(); i++) {
			Object value = params.get(i);
			if (value instanceof Null)
				ps.setNull(i + 1, ((Null) value).sqlType);
			else if (value == null)
				ps.setObject(i + 1, null);
			else if (value instanceof UFDouble)
				ps.setBigDecimal(i + 1, ((UFDouble) value).toBigDecimal());
			else if (value instanceof UFBoolean || value.getClass().getName().startsWith("nc.vo.pub.lang."))
				ps.setString(i + 1, value.toString());
			else
				ps.setObject(i + 1, value);
		}
	}
}
