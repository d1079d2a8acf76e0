// Stand-in for the platform's cached query template with the ts it was read at.
package nc.vo.querytemplate;

import java.io.Serializable;

import nc.vo.pub.query.QueryTempletTotalVO;

public class QueryTempletTotalVOWithTS implements Serializable {
	private static final long serialVersionUID = 1L;

	private QueryTempletTotalVO queryTempletTotalVO;

	private String ts;

	public QueryTempletTotalVO getQueryTempletTotalVO() {
		return queryTempletTotalVO;
	}

	public void setQueryTempletTotalVO(QueryTempletTotalVO queryTempletTotalVO) {
		this.queryTempletTotalVO = queryTempletTotalVO;
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}
}
