// Stand-in for the platform's user-defined item query service: reads userdef_item.
package nc.itf.bd.userdefitem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.vo.bd.userdefrule.UserdefitemVO;
import nc.vo.pub.BusinessException;

public class UserdefitemQryServiceImpl implements IUserdefitemQryService {

	@Override
	@SuppressWarnings("unchecked")
	public Map<String, UserdefitemVO> queryUserdefitemVOsByPropertyNames(String beanID, List<String> propertyNames,
			String pk_org) throws BusinessException {
		SQLParameter parameter = new SQLParameter();
		parameter.addParam(beanID);
		parameter.addParam(pk_org);
		Map<String, UserdefitemVO> all = (Map<String, UserdefitemVO>) new BaseDAO().executeQuery(
				"select propertyname, showname from userdef_item where beanid = ? and pk_org = ?", parameter, rs -> {
					Map<String, UserdefitemVO> r = new HashMap<String, UserdefitemVO>();
					while (rs.next()) {
						UserdefitemVO vo = new UserdefitemVO();
						vo.setPropertyname(rs.getString(1));
						vo.setShowname(rs.getString(2));
						r.put(vo.getPropertyname(), vo);
					}
					return r;
				});
		all.keySet().retainAll(propertyNames);
		return all;
	}
}
