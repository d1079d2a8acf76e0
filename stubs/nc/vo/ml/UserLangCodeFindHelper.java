// Stand-in for the platform's look-up of a user's default language: column contentlang of sm_user.
package nc.vo.ml;

import nc.bs.dao.BaseDAO;
import nc.bs.dao.DAOException;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnProcessor;

public class UserLangCodeFindHelper {

	/** The key (LanguageVO.pk_multilang) of the user's default language; null for no user or no language. */
	public static String getUserLangDefCode(String pk_user) {
		SQLParameter parameter = new SQLParameter();
		parameter.addParam(pk_user);
		try {
			return (String) new BaseDAO().executeQuery("select contentlang from sm_user where cuserid = ?", parameter,
					new ColumnProcessor());
		} catch (DAOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
