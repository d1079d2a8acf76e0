// Stand-in for the report engine's condition processor: turns a web query scheme or a drill into a query condition.
package nc.itf.iufo.freereport.extend;

import com.ufida.dataset.IContext;
import com.ufida.report.anareport.base.FreeReportDrillParam;
import com.ufida.report.anareport.model.AbsAnaReportModel;

import nc.ui.querytemplate.querytree.IQueryScheme;

public interface IQueryConditionProcessor {

	IQueryCondition doQueryByWebScheme(IContext context, AbsAnaReportModel reportModel, IQueryScheme queryScheme);

	IQueryCondition doQueryByWebDrill(IContext context, AbsAnaReportModel reportModel, FreeReportDrillParam drillParam);
}
