// Stand-in for the report engine's web report adjustor plug-in.
package nc.itf.iufo.freereport.extend;

import com.ufida.dataset.IContext;
import com.ufida.report.anareport.model.AbsAnaReportModel;
import com.ufida.report.anareport.model.AnaReportModel;

public interface IReportAdjustorForWeb {

	void doAreaAdjust(IContext context, String areaName, IAreaCondition areaCond, AbsAnaReportModel reportModel);

	void doReportAdjust(IContext context, AnaReportModel reportModel);

	IQueryConditionProcessor getConditionProcessor(IContext context, AnaReportModel reportModel);
}
