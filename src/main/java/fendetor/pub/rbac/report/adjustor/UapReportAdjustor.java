/*
 * Hooks into the web free-report extension point. Both adjust hooks do nothing, and each condition
 * request gets a new UapReportConditionProcessor, which builds the query conditions.
 */
package fendetor.pub.rbac.report.adjustor;

import com.ufida.dataset.IContext;
import com.ufida.report.anareport.model.AbsAnaReportModel;
import com.ufida.report.anareport.model.AnaReportModel;

import nc.itf.iufo.freereport.extend.IAreaCondition;
import nc.itf.iufo.freereport.extend.IQueryConditionProcessor;
import nc.itf.iufo.freereport.extend.IReportAdjustorForWeb;

public class UapReportAdjustor implements IReportAdjustorForWeb{

	@Override
	public void doAreaAdjust(IContext context, String areaName, IAreaCondition areaCond, AbsAnaReportModel absAnaReportModel) {
		
	}
	@Override
	public void doReportAdjust(IContext context, AnaReportModel anaReportModel) {
		
	}
	@Override
	public IQueryConditionProcessor getConditionProcessor(IContext context,
			AnaReportModel absAnaReportModel) {
		// A new processor is made for each call, so no processor instance is shared between
		// queries.
		return new UapReportConditionProcessor();
	}
	
	

}
