// Stand-in for the platform's query template data service: finds the template in qt_template and reads it through
// the template service.
package nc.itf.uap.qrytemplate;

import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.NCLocator;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.vo.pub.BusinessException;
import nc.vo.pub.query.QueryTempletTotalVO;
import nc.vo.querytemplate.QueryTempletData;

import fendetor.framework.web.querytemplet.TemplateInfo;
import fendetor.pubitf.platform.template.ISearchAreaVOConvert;

public class QTDataQueryServiceImpl implements IQTDataQueryService {

	@Override
	public QueryTempletData getQueryTempletData(TemplateInfo info) throws BusinessException {
		String id = info.getTemplateId();
		if (id == null || id.trim().isEmpty()) {
			SQLParameter parameter = new SQLParameter();
			parameter.addParam(info.getFunNode());
			parameter.addParam(info.getNodekey() == null ? "" : info.getNodekey());
			List<?> ids = (List<?>) new BaseDAO().executeQuery("select pk_query_templet from qt_template "
					+ "where funnode = ? and coalesce(nodekey, '') = ? order by pk_query_templet", parameter, new ColumnListProcessor());
			if (ids.isEmpty())
				return null;
			id = (String) ids.get(0);
		}
		QueryTempletData data = new QueryTempletData();
		data.setQueryTempletTotalVO(NCLocator.getInstance().lookup(ISearchAreaVOConvert.class).getTempletVOByPk(id, null));
		data.setTemplateInfo(info);
		return data;
	}

	@Override
	public QueryTempletData getQueryTempletDataWithTSValidation(TemplateInfo info) throws BusinessException {
		QueryTempletData data = getQueryTempletData(info);
		QueryTempletTotalVO vo = data == null ? null : data.getQueryTempletTotalVO();
		if (vo != null && vo.getTempletVO().getTs() != null && vo.getTempletVO().getTs().toString().equals(info.getTs()))
			data.setQueryTempletTotalVO(null);
		return data;
	}
}
