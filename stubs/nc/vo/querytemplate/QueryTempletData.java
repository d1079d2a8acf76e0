// Stand-in for the platform's query template data: the template and the information it was asked for with.
package nc.vo.querytemplate;

import java.io.Serializable;

import nc.vo.pub.query.QueryTempletTotalVO;

import fendetor.framework.web.querytemplet.TemplateInfo;

public class QueryTempletData implements Serializable {
	private static final long serialVersionUID = 1L;

	private QueryTempletTotalVO queryTempletTotalVO;

	private TemplateInfo templateInfo;

	public QueryTempletTotalVO getQueryTempletTotalVO() {
		return queryTempletTotalVO;
	}

	public void setQueryTempletTotalVO(QueryTempletTotalVO queryTempletTotalVO) {
		this.queryTempletTotalVO = queryTempletTotalVO;
	}

	public void setTemplateInfo(TemplateInfo templateInfo) {
		this.templateInfo = templateInfo;
	}
}
