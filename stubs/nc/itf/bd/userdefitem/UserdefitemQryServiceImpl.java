// Stand-in for the platform's user-defined item query service: reads userdef_item.
package nc.itf.bd.userdefitem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.BeanListProcessor;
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
		List<UserdefitemVO> items = (List<UserdefitemVO>) new BaseDAO().executeQuery(
				"select propertyname, showname from userdef_item where beanid = ? and pk_org = ?", parameter,
				new BeanListProcessor(UserdefitemVO.class));
		Map<String, UserdefitemVO> all = new HashMap<String, UserdefitemVO>();
		for (UserdefitemVO vo : items)
			all.put(vo.getPropertyname(), vo);
		all.keySet().retainAll(propertyNames);
		return all;
	}
}
