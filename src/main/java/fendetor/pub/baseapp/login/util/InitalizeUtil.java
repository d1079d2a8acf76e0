/*
 * Loads a class by name, checks that it is assignable to the given type, and creates it with its
 * no-argument constructor. Any failure, including that check, is rethrown as a BusinessException.
 */
package fendetor.pub.baseapp.login.util;

import nc.vo.pub.BusinessException;

public class InitalizeUtil {
	public static <T> T newInstance(Class<T> itf,String classname) throws BusinessException{
		try {
			Class<?> impl = Class.forName(classname);
			if(!itf.isAssignableFrom(impl)) {
				throw new BusinessException("the impl class is not assignablefrom :"+itf.getName());
			}
			return (T)impl.newInstance();
		} catch (Exception e) {
			throw new BusinessException(e.getMessage(),e);
		}
	}
}
