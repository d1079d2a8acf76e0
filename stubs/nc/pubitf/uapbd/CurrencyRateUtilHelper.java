// Stand-in for the platform's currency helper: an org's local currency from table org_orgs.
package nc.pubitf.uapbd;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnProcessor;
import nc.vo.pub.BusinessException;
import nc.vo.pub.BusinessRuntimeException;

public class CurrencyRateUtilHelper {

	private static final CurrencyRateUtilHelper INSTANCE = new CurrencyRateUtilHelper();

	public static CurrencyRateUtilHelper getInstance() {
		return INSTANCE;
	}

	/** The org's pk_currtype; null for an unknown org or one without a local currency. */
	public String getLocalCurrtypeByOrgID(String pk_org) {
		SQLParameter parameter = new SQLParameter();
		parameter.addParam(pk_org);
		try {
			return (String) new BaseDAO().executeQuery("select pk_currtype from org_orgs where pk_org = ?", parameter,
					new ColumnProcessor());
		} catch (BusinessException e) {
			throw new BusinessRuntimeException(e.getMessage(), e);
		}
	}
}
