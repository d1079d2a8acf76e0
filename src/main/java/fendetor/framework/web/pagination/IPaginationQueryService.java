package fendetor.framework.web.pagination;

import java.util.List;

import nc.vo.pub.BusinessException;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;

/**
 * 基于查询列表分页查询的服务接口，该接口定义方法重载了模板的connector实现，提供分页支持
 * 
 *
 */
public interface IPaginationQueryService {
	/**
	 * 根据条件返回分页的数据（元对象数据）
	 * 
	 * @param queryInfo
	 *            查询条件数据（将页信息封装在条件数据中）
	 * @return
	 * @throws BusinessException
	 */
	public Object[] queryObjectByPks(QueryTreeFormatVO queryInfo)
			throws BusinessException;

	/**
	 * 根据条件返回所有的主键数据
	 * 
	 * @param queryInfo
	 *            查询条件数据（将页信息封装在条件数据中）
	 * @return
	 */
	public List<String> getAllPks(QueryTreeFormatVO queryInfo);
}
