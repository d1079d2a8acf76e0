package fendetor.dto.baseapp.querytree.dataformat;

import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;

/**
 * What the web page posts for a query: the template's web information (template id, time zone,
 * page info and, in simple mode, its flat conditions) plus the query type ("tree" or "simple"),
 * the condition tree and whether data power applies.
 */
public class QueryTreeFormatVO extends QueryTemplateInfo4Web {

	private static final long serialVersionUID = 1L;

	/**
	 * "tree" reads querycondition; "simple" reads the inherited flat conditions.
	 */
	private String querytype;
	private QueryCondition querycondition;
	/**
	 * A primitive, so data power stays off unless it is set.
	 */
	private boolean isPowerEnable;

	public String getQuerytype() {
		return querytype;
	}

	public void setQuerytype(String querytype) {
		this.querytype = querytype;
	}

	public QueryCondition getQuerycondition() {
		return querycondition;
	}

	public void setQuerycondition(QueryCondition querycondition) {
		this.querycondition = querycondition;
	}

	public boolean isPowerEnable() {
		return isPowerEnable;
	}

	/**
	 * Follows the is-getter, so the bean property is powerEnable.
	 */
	public void setPowerEnable(boolean isPowerEnable) {
		this.isPowerEnable = isPowerEnable;
	}
}
