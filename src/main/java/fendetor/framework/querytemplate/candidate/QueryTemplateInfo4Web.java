package fendetor.framework.querytemplate.candidate;

import java.io.Serializable;
import java.util.List;

import fendetor.dto.baseapp.querytree.dataformat.PageInfo;

/**
 * Query template information the web page posts: template id (oid), app and query area codes,
 * time zone, an optional filter class, the flat list of conditions and the page info.
 */
public class QueryTemplateInfo4Web implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Template id; the example sets it to the key of the template it inserted.
	 */
	private String oid;
	private String appcode;
	private String queryAreaCode;
	private String nctz;
	private String filterClassName;
	/**
	 * Read in simple mode; tree mode uses the subclass's condition tree instead.
	 */
	private List<Conditions> conditions;
	private PageInfo pageInfo;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getAppcode() {
		return appcode;
	}

	public void setAppcode(String appcode) {
		this.appcode = appcode;
	}

	public String getQueryAreaCode() {
		return queryAreaCode;
	}

	public void setQueryAreaCode(String queryAreaCode) {
		this.queryAreaCode = queryAreaCode;
	}

	public String getNctz() {
		return nctz;
	}

	public void setNctz(String nctz) {
		this.nctz = nctz;
	}

	public String getFilterClassName() {
		return filterClassName;
	}

	public void setFilterClassName(String filterClassName) {
		this.filterClassName = filterClassName;
	}

	/**
	 * Returned as stored, without a copy.
	 */
	public List<Conditions> getConditions() {
		return conditions;
	}

	public void setConditions(List<Conditions> conditions) {
		this.conditions = conditions;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
}
