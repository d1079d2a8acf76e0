package fendetor.pubitf.platform.template;

import nc.vo.pub.BusinessException;
import nc.vo.pub.query.QueryTempletTotalVO;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;

/**
 * Query template service of the web query area.
 */
public interface ISearchAreaVOConvert {

	/**
	 * The query template of this id with its conditions, for the query the web page posted.
	 */
	public QueryTempletTotalVO getTempletVOByPk(String pk_templet, QueryTreeFormatVO formatVO) throws BusinessException;
}
