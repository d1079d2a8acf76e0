/*
 * Turns a web free-report query or drill into a ReportQueryCondition whose user object is a SQL
 * where clause. For a query scheme, it reads the search items stored in the context, builds filter
 * descriptors typed from the report's field map, turns the scheme's filters into ConditionVOs, and
 * takes the where SQL from the scheme. For a drill, it builds a where clause on pk_role or code
 * from the first traced row, doubling single quotes through escapeSql. getReportAnaField builds
 * the field map by scanning every cell of the report's extend areas.
 */
package fendetor.pub.rbac.report.adjustor;

import com.ufida.dataset.IContext;
import com.ufida.iufo.table.exarea.ExtendAreaCell;
import com.ufida.iufo.table.exarea.ExtendAreaModel;
import com.ufida.report.anareport.anaratio.CalRatioField;
import com.ufida.report.anareport.base.BaseSearchTemplateCondition;
import com.ufida.report.anareport.base.BaseSearchTemplateConditionItem;
import com.ufida.report.anareport.base.DefaultConditionProcessor;
import com.ufida.report.anareport.base.FreeReportDrillParam;
import com.ufida.report.anareport.data.DataValue;
import com.ufida.report.anareport.model.AbsAnaReportModel;
import com.ufida.report.anareport.model.AnaRepField;
import com.ufida.report.anareport.model.CombineField;
import com.ufida.report.anareport.model.FieldCountDef;
import com.ufida.report.frquery.base.Operator;
import com.ufida.report.frquery.utils.FrFilterDescriptorGenerator;
import com.ufsoft.table.AreaPosition;
import com.ufsoft.table.CellPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.rbac.report.ReportQueryCondition;
import nc.itf.iufo.freereport.extend.IQueryCondition;
import nc.pub.smart.metadata.Field;
import nc.pub.smart.model.descriptor.Descriptor;
import nc.pub.smart.model.preferences.Parameter;
import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.vo.pub.query.ConditionVO;
import nc.vo.querytemplate.QueryTemplateConvertor;

public class UapReportConditionProcessor extends DefaultConditionProcessor {

	@Override
	public IQueryCondition doQueryByWebScheme(IContext context, AbsAnaReportModel absReportModel, IQueryScheme queryScheme) {

		// The context must hold "FreeReport_All_Condition" as a BaseSearchTemplateCondition; if
		// the attribute is absent, templateCondition is null and the next line throws.
		BaseSearchTemplateCondition templateCondition = (BaseSearchTemplateCondition) context
				.getAttribute("FreeReport_All_Condition");

		List<BaseSearchTemplateConditionItem> conditionItems = templateCondition.getRealSearchConditionItems();
		List<Parameter> paramList = new ArrayList<Parameter>();
		for (BaseSearchTemplateConditionItem conditionItem : conditionItems) {
			Parameter parameter = new Parameter();
			parameter.setCode(conditionItem.getField());
			parameter.setOperator(conditionItem.getOpertype());
			String value = conditionItem.getValue();
			// Items whose value is null or blank are dropped here, so they never get a descriptor.
			if(value==null||value.trim().equals("")){
				
			}else{
				
				// A comma-separated value becomes an array, so "a,b" yields {"a","b"}, later
				// passed as two filter values.
				parameter.setValue(value != null ? value.toString().split(",") : new String[0]);
				paramList.add(parameter);
			}
			
		}
		
		FrFilterDescriptorGenerator descriptorGenerator = new FrFilterDescriptorGenerator();
		ExtendAreaModel extendAreaModel = absReportModel.getExtendAreaModel();
		// The field map gives each parameter its data type in the loop below.
		Map<String,Field> fieldMap = getReportAnaField(extendAreaModel);
		List<Descriptor> descList = new ArrayList<>();
		// EQUAL only serves as the instance for turning each parameter's operator string into an
		// Operator.
		Operator operator=Operator.EQUAL;
		for(Parameter param:paramList){
			// Stays -1 when the parameter code names no field found in the report's extend areas.
			int dataType = -1;
			if(fieldMap.containsKey(param.getCode())){
				dataType = fieldMap.get(param.getCode()).getDataType();
			}
			// The cast holds for every parameter in paramList, because only the array set at the
			// split is stored as its value.
			String[] paramValueStrs = (String[]) param.getValue();
			List<Object> paramValueList = new ArrayList<>();
			for(String paramStr:paramValueStrs){
				paramValueList.add(paramStr);
			}
			Descriptor desc = descriptorGenerator.createFilterDescriptor(param.getCode(), dataType,operator.getOperatorByStrOperator(param.getOperator()),paramValueList,context);
			descList.add(desc);
		}
		ReportQueryCondition queryCondition = new ReportQueryCondition(true);
		
		queryCondition.setDescriptors(descList.toArray(new Descriptor[0]));
		
		// ConditionVOs are built only when the scheme's "filters" entry is an IFilter array: one
		// per filter, in the same order, and also stored in the context under
		// "freereport_querycondition_vos".
		Object obj = queryScheme.get("filters");
		if (obj instanceof IFilter[]) {
			IFilter[] iFilters = (IFilter[]) obj;
			ConditionVO[] conditionVOs = new ConditionVO[iFilters.length];
			for (int i = 0, len = conditionVOs.length; i < len; i++) {
				conditionVOs[i] = QueryTemplateConvertor.convert2ConditionVO(iFilters[i]);
			}
			
			queryCondition.setConditionVOs(conditionVOs);
			context.setAttribute("freereport_querycondition_vos", conditionVOs);
		}
			
		// The "isWeb" flag is set on every scheme query, whether or not filters were present.
		context.setAttribute("isWeb", true);	 
		String where = queryScheme.getWhereSQLOnly();
		queryCondition.setUserObject(where);//设置sql ，走sql取数据
		queryCondition.setDescriptors(null);
		return queryCondition;
	} 
	
	@Override
	public IQueryCondition doQueryByWebDrill(IContext context, AbsAnaReportModel reportModel, FreeReportDrillParam drillParam) {

		// Stays null when the drill rule code is neither "detailToRoleResp" nor
		// "detailToRespRole", and the condition then carries a null user object.
		String whereSql = null;
		
		if(drillParam.getWebdrillRule().getCode().equals("detailToRoleResp")) {
			// Only the first traced row is read; for example, a pk_role of A'1 gives "( pk_role =
			// 'A''1')".
			String rowData = (String)drillParam.getTraceDatas()[0].getRowData().getData("pk_role");
			whereSql = "( pk_role = '"+escapeSql(rowData)+"')";
		}else if(drillParam.getWebdrillRule().getCode().equals("detailToRespRole")) {
			
			//respcode 取值可能为字符串或 DataValue
			String rowData =null;
			
			// respcode may be a String, used as it is, or a DataValue, turned into text by
			// toString.
			if(drillParam.getTraceDatas()[0].getRowData().getData("respcode") != null 
					&& drillParam.getTraceDatas()[0].getRowData().getData("respcode") instanceof String   ) {
				rowData=(String)drillParam.getTraceDatas()[0].getRowData().getData("respcode" );
			}else if(drillParam.getTraceDatas()[0].getRowData().getData("respcode") != null) {
				// A null respcode leaves rowData null, as a null pk_role does in the branch above.
				rowData=((DataValue)drillParam.getTraceDatas()[0].getRowData().getData("respcode" )).toString();
			}
			
			whereSql = "( code = '"+escapeSql(rowData)+"')";
		}
		
		ReportQueryCondition queryCondition = new ReportQueryCondition(true);
		queryCondition.setUserObject(whereSql);
		return queryCondition;
	}

	// 转义SQL字符串常量中的单引号
	private static String escapeSql(String value) {
		// Null passes through unchanged, so string concatenation then yields "( code = 'null')".
		return value == null ? null : value.replace("'", "''");
	}
	
	
	/**
	 * 获取报表中分组指标字段信息
	 */
	private static Map<String, Field> getReportAnaField(ExtendAreaModel extendAreaModel) {
		// The map is keyed by field name, so a later cell with the same name replaces the earlier
		// entry.
		Map<String,Field> map = new HashMap<>();
		ExtendAreaCell[] cells = extendAreaModel.getExtendAreaCells();
		AreaPosition area;
        AnaRepField repField;
        for (ExtendAreaCell cell : cells) {
            area = cell.getArea();
            // Each area is split into single cells, and each cell's "AnaRepFieldInfo" format
            // supplies its field; cells without one are skipped.
            for (CellPosition c : area.split()) {
            	repField = (AnaRepField) cell.getCellsModel().getBsFormat(
                        c, "AnaRepFieldInfo");
            	if (repField==null) {continue;}
                // 非计数类型（2、12、14）的字段项
                if (repField.getFieldType() != 2
                		&& repField.getFieldType() != 12
                		&& repField.getFieldType() != 14) {
                	Field fld = repField.getField();
                    // A combined field adds its main field and each of its member fields.
                    if (fld instanceof CombineField) {
                    	Field mainfld = ((CombineField)fld).getMainFld();
                    	map.put(mainfld.getFldname(), mainfld);
                        Field[] fields = ((CombineField) fld).getFields();
                        for(Field f:fields){
                        	map.put(f.getFldname(), f);
                        }
                    }else if(fld instanceof CalRatioField){
                    	// A ratio field adds the field of its measure instead of itself.
                    	CalRatioField calRatioField = (CalRatioField) fld;
                    	AnaRepField measFld = calRatioField.getMeasFld();
                    	map.put(measFld.getField().getFldname(), measFld.getField());
                    }else{
                    	map.put(fld.getFldname(), fld);
                    }
                    
                    
                }else{
                	// For these field types, the field comes from the count definition's main
                	// field.
                	FieldCountDef fieldCountDef = repField.getFieldCountDef();
                	Field mainField = fieldCountDef.getMainField();
                	map.put(mainField.getFldname(), mainField);
                	Field rangeField = fieldCountDef.getRangeField();
                	if(rangeField!=null){
                		map.put(mainField.getFldname(), rangeField);
                	}
                }	
            }
        }
        return map;
		
	}

}
