package fendetor.dto.baseapp.querytree.dataformat;

import java.io.Serializable;

/**
 * Page request and answer of a list query: the page the web page asks for and, once queried, the
 * totals, the keys and the page's data.
 */
public class PageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** "0" for the first query, which also counts all keys. */
	private String pageIndex;
	/**
	 * Text as posted, like pageIndex.
	 */
	private String pageSize;
	/**
	 * Ints read 0 until the totals are filled after a query.
	 */
	private int total;
	private int totalPage;
	/**
	 * Keys of the whole result; pagepks and pageData hold the requested page.
	 */
	private String[] allpks;
	private String[] pagepks;
	private Object[] pageData;

	public String getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	/**
	 * Arrays are stored and returned without a copy, so a caller's changes show here.
	 */
	public String[] getAllpks() {
		return allpks;
	}

	public void setAllpks(String[] allpks) {
		this.allpks = allpks;
	}

	public String[] getPagepks() {
		return pagepks;
	}

	public void setPagepks(String[] pagepks) {
		this.pagepks = pagepks;
	}

	public Object[] getPageData() {
		return pageData;
	}

	public void setPageData(Object[] pageData) {
		this.pageData = pageData;
	}
}
