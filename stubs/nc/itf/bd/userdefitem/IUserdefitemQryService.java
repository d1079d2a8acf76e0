// Stand-in for the platform's user-defined item query service.
package nc.itf.bd.userdefitem;

import java.util.List;
import java.util.Map;

import nc.vo.bd.userdefrule.UserdefitemVO;
import nc.vo.pub.BusinessException;

public interface IUserdefitemQryService {

	/** The items an org defined for these attributes of the bean, by attribute. */
	Map<String, UserdefitemVO> queryUserdefitemVOsByPropertyNames(String beanID, List<String> propertyNames, String pk_org)
			throws BusinessException;
}
