/*
 * Turns either web query template info or a formatted query tree into an IQueryScheme. The two
 * convertCondition overloads differ only in the type of their argument.
 */
package fendetor.pubitf.platform.query;

import nc.ui.querytemplate.querytree.IQueryScheme;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;

public interface INCCloudQueryService {

    /**
     * querytemplateInfo到查询方案的转换
     */
    public IQueryScheme convertCondition(QueryTemplateInfo4Web qconds);

    /**
     * 查询树转查询条件
     */
    public IQueryScheme convertCondition(QueryTreeFormatVO formatVO);
}
