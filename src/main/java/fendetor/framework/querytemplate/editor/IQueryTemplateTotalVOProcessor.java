/*
 * Callback that is handed a QueryTempletTotalVO to act on and returns nothing.
 */
package fendetor.framework.querytemplate.editor;

import nc.vo.pub.query.QueryTempletTotalVO;

public interface IQueryTemplateTotalVOProcessor {
	
	public void processQueryTempletTotalVO(QueryTempletTotalVO totalVO);

}
