// Stand-in for the platform's corp query service interface.
package nc.itf.org;

import nc.vo.org.CorpVO;
import nc.vo.pub.BusinessException;

public interface ICorpQryService {

	CorpVO queryCorpVOByCorpID(String pk_corp) throws BusinessException;
}
