// Stand-in for the platform's bean helper: finds a VO's bean property accessors by attribute name.
package nc.vo.pub;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeanHelper {

	private static final Map<Class<?>, Map<String, PropertyDescriptor>> PROPERTIES = new ConcurrentHashMap<>();

	/** The bean's read/write properties by lower-case name, in declaration order of the getters; not SuperVO's primary key. */
	static Map<String, PropertyDescriptor> getProperties(Class<?> clazz) {
		return PROPERTIES.computeIfAbsent(clazz, c -> {
			Map<String, PropertyDescriptor> map = new LinkedHashMap<>();
			try {
				for (PropertyDescriptor pd : Introspector.getBeanInfo(c, Object.class).getPropertyDescriptors()) {
					if (pd.getReadMethod() != null && pd.getWriteMethod() != null
							&& pd.getReadMethod().getDeclaringClass() != SuperVO.class)
						map.put(pd.getName().toLowerCase(), pd);
				}
			} catch (IntrospectionException e) {
				throw new IllegalStateException(e);
			}
			return map;
		});
	}

	static PropertyDescriptor getProperty(Object bean, String name) {
		return name == null ? null : getProperties(bean.getClass()).get(name.toLowerCase());
	}

	public static Method getGetMethod(Object bean, String name) {
		PropertyDescriptor pd = getProperty(bean, name);
		return pd == null ? null : pd.getReadMethod();
	}

	public static Method getSetMethod(Object bean, String name) {
		PropertyDescriptor pd = getProperty(bean, name);
		return pd == null ? null : pd.getWriteMethod();
	}
}
