// Stand-in for the platform's corp query service: reads table bd_corp.
package nc.itf.org;

import nc.bs.dao.BaseDAO;
import nc.vo.org.CorpVO;
import nc.vo.pub.BusinessException;

public class CorpQryServiceImpl implements ICorpQryService {

	@Override
	public CorpVO queryCorpVOByCorpID(String pk_corp) throws BusinessException {
		return (CorpVO) new BaseDAO().retrieveByPK(CorpVO.class, pk_corp);
	}
}
