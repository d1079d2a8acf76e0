/*
 * Builds one PageInfo for a paged query and caches it. On the first page (index "0") it fetches
 * all primary keys through the service, derives the total and page count, keeps the first page's
 * keys, and then loads that page's objects. For later pages it only loads objects. Later calls
 * return the cached result, even after setQueryInfo replaces the query.
 */
package fendetor.framework.web.pagination;

import java.util.ArrayList;
import java.util.List;

import nc.vo.pub.BusinessException;

import fendetor.dto.baseapp.querytree.dataformat.PageInfo;
import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;

/**
 * 用于封装UI端传出的分页查询参数信息的翻页数据查询
 * 
 *
 */
public class PaginationModelUtils {

	private IPaginationQueryService paginationQueryService = null;

	private QueryTreeFormatVO queryInfo = null;

	private PageInfo pageinfo = null;

	public PaginationModelUtils(IPaginationQueryService paginationQueryService,
			QueryTreeFormatVO queryInfo) {
		setPaginationQueryService(paginationQueryService);
		setQueryInfo(queryInfo);
	}

	/**
	 * 获得用于返回前台的分页信息结构 只处理一次分页逻辑
	 * 
	 * @return
	 * @throws BusinessException
	 */
	public PageInfo getPageInfo() throws BusinessException {
		if (pageinfo != null) {
			return pageinfo;
		}

		if (getQueryInfo() == null)
			return pageinfo;

		pageinfo = getQueryInfo().getPageInfo();

		// Only the first request lists every key. Page turns rely on the keys already held by the
		// caller.
		if ("0".equals(pageinfo.getPageIndex())) {
			// 初次查询
			List<String> allpks = getPaginationQueryService().getAllPks(
					getQueryInfo());

			// With no keys, the PageInfo is returned without total, pages or data.
			if (allpks == null || allpks.size() < 1) {
				return pageinfo;
			}
			pageinfo.setTotal(allpks.size());
			pageinfo.setAllpks(allpks.toArray(new String[0]));

			// The size string is parsed as a double and truncated, so "10.0" and "10.9" both give
			// 10.
			int pageSize = Double.valueOf(
					Double.parseDouble(pageinfo.getPageSize())).intValue();
			// Ceiling division: 25 keys with size 10 leave 5, so 3 pages; 20 keys give exactly 2.
			int moreRecord = allpks.size() % pageSize;
			int totalPage = 1;
			if (moreRecord > 0) {
				totalPage = (allpks.size() / pageSize) + 1;
			} else {
				totalPage = allpks.size() / pageSize;
			}
			pageinfo.setTotalPage(totalPage);

			List<String> pagePks = new ArrayList<String>();

			if (allpks.size() <= pageSize) {
				pagePks = allpks;
			} else {
				for (int i = 0; i < pageSize; i++) {
					pagePks.add(allpks.get(i));
				}
			}

			// The page keys are stored on pageinfo before the service is asked for that page's
			// objects.
			pageinfo.setPagepks(pagePks.toArray(new String[pagePks.size()]));
			Object[] pageData = getPaginationQueryService().queryObjectByPks(
					getQueryInfo());
			pageinfo.setPageData(pageData);
			return pageinfo;
		}
		// 翻页查询
		Object[] pageData = getPaginationQueryService().queryObjectByPks(
				getQueryInfo());

		pageinfo.setPageData(pageData);

		return pageinfo;
	}

	/**
	 * @return the paginationQueryService
	 */
	public IPaginationQueryService getPaginationQueryService() {
		return paginationQueryService;
	}

	/**
	 * @param queryService
	 *            the paginationQueryService to set
	 */
	public void setPaginationQueryService(
			IPaginationQueryService queryService) {
		this.paginationQueryService = queryService;
	}

	/**
	 * @return the queryInfo
	 */
	public QueryTreeFormatVO getQueryInfo() {
		return queryInfo;
	}

	/**
	 * @param queryInfo
	 *            the queryInfo to set
	 */
	public void setQueryInfo(QueryTreeFormatVO queryInfo) {
		this.queryInfo = queryInfo;
	}

}
