// Stand-in for the platform's bean list processor: one bean a row, columns set to the bean properties of their names.
package nc.jdbc.framework.processor;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nc.vo.pub.BeanHelper;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFDouble;
import nc.vo.pub.lang.UFLiteralDate;

public class BeanListProcessor implements ResultSetProcessor {
	private static final long serialVersionUID = 1L;

	private final Class<?> beanClass;

	public BeanListProcessor(Class<?> beanClass) {
		this.beanClass = beanClass;
	}

	@Override
	public Object handleResultSet(ResultSet rs) throws SQLException {
		List<Object> beans = new ArrayList<>();
		ResultSetMetaData meta = rs.getMetaData();
		while (rs.next()) {
			Object bean;
			try {
				bean = beanClass.getDeclaredConstructor().newInstance();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					Method setter = BeanHelper.getSetMethod(bean, meta.getColumnLabel(i));
					if (setter != null)
						setter.invoke(bean, convert(rs.getObject(i), setter.getParameterTypes()[0]));
				}
			} catch (ReflectiveOperationException e) {
				throw new SQLException("cannot fill " + beanClass.getName() + ": " + e, e);
			}
			beans.add(bean);
		}
		return beans;
	}

	/** A column value as the property type: the platform's value types from their text, numbers by kind. */
	static Object convert(Object value, Class<?> type) {
		if (value == null || type.isInstance(value))
			return value;
		String text = value instanceof java.util.Date ? null : value.toString().trim();
		long millis = value instanceof java.util.Date ? ((java.util.Date) value).getTime() : 0;
		if (type == String.class)
			return value.toString();
		if (type == UFBoolean.class)
			return UFBoolean.valueOf(text);
		if (type == UFDate.class)
			return text == null ? new UFDate(millis) : new UFDate(text);
		if (type == UFDateTime.class)
			return text == null ? new UFDateTime(millis) : new UFDateTime(text);
		if (type == UFLiteralDate.class)
			return text == null ? new UFLiteralDate(millis) : new UFLiteralDate(text);
		if (type == UFDouble.class)
			return new UFDouble(text);
		if (type == Integer.class || type == int.class)
			return new BigDecimal(text).intValue();
		if (type == Long.class || type == long.class)
			return new BigDecimal(text).longValue();
		if (type == Double.class || type == double.class)
			return Double.valueOf(text);
		if (type == BigDecimal.class)
			return new BigDecimal(text);
		if (type == Boolean.class || type == boolean.class)
			return UFBoolean.valueOf(text).booleanValue();
		return value;
	}
}
