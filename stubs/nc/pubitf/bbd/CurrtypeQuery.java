// Stand-in for the platform's currency query: a currency's decimal digits from table bd_currtype.
package nc.pubitf.bbd;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnProcessor;
import nc.vo.pub.BusinessException;
import nc.vo.pub.BusinessRuntimeException;

public class CurrtypeQuery {

	private static final CurrtypeQuery INSTANCE = new CurrtypeQuery();

	public static CurrtypeQuery getInstance() {
		return INSTANCE;
	}

	/** The currency's currdigit; an unknown currency is an error. */
	public int getCurrdigit(String pk_currtype) {
		SQLParameter parameter = new SQLParameter();
		parameter.addParam(pk_currtype);
		Object digits;
		try {
			digits = new BaseDAO().executeQuery("select currdigit from bd_currtype where pk_currtype = ?", parameter,
					new ColumnProcessor());
		} catch (BusinessException e) {
			throw new BusinessRuntimeException(e.getMessage(), e);
		}
		if (digits == null)
			throw new BusinessRuntimeException("no currency " + pk_currtype);
		return ((Number) digits).intValue();
	}
}
