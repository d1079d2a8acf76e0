// Stand-in for the platform's query template data service.
package nc.itf.uap.qrytemplate;

import nc.vo.pub.BusinessException;
import nc.vo.querytemplate.QueryTempletData;

import fendetor.framework.web.querytemplet.TemplateInfo;

public interface IQTDataQueryService {

	/** The template of info's id, else of its function node and node key; null when there is none. */
	QueryTempletData getQueryTempletData(TemplateInfo info) throws BusinessException;

	/** As above, with no template VO when the template's ts is still info's ts. */
	QueryTempletData getQueryTempletDataWithTSValidation(TemplateInfo info) throws BusinessException;
}
