// Stand-in for the platform's converter of query conditions to flat ConditionVOs (field, operator, value texts and
// the reference parts of reference values).
package nc.vo.querytemplate;

import java.util.ArrayList;
import java.util.List;

import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.value.IFieldValueElement;
import nc.ui.querytemplate.value.RefValueObject;
import nc.vo.pub.query.ConditionVO;
import nc.vo.pub.query.RefResultVO;

public class QueryTemplateConvertor {

	public static ConditionVO[] convertIFilter2ConditionVO(List<IFilter> filters) {
		List<ConditionVO> vos = new ArrayList<ConditionVO>();
		for (IFilter filter : filters)
			vos.add(convert2ConditionVO(filter));
		return vos.toArray(new ConditionVO[0]);
	}

	/** The web's form of the same conversion. */
	public static ConditionVO[] convertIFilter2ConditionVO4NCC(List<IFilter> filters) {
		return convertIFilter2ConditionVO(filters);
	}

	/** Values are the elements' SQL texts, comma separated; reference values also give their keys, codes and names. */
	public static ConditionVO convert2ConditionVO(IFilter filter) {
		ConditionVO vo = new ConditionVO();
		vo.setFieldCode(filter.getFilterMeta().getFieldCode());
		vo.setFieldName(filter.getFilterMeta().getFieldName());
		vo.setOperaCode(filter.getOperator() == null ? null : filter.getOperator().getOperatorCode());
		if (filter.getFilterMeta() instanceof FilterMeta)
			vo.setDataType(((FilterMeta) filter.getFilterMeta()).getDataType());
		List<String> values = new ArrayList<String>(), pks = new ArrayList<String>(), codes = new ArrayList<String>(),
				names = new ArrayList<String>();
		if (filter.getFieldValue() != null)
			for (IFieldValueElement e : filter.getFieldValue().getFieldValues()) {
				if (e == null)
					continue;
				values.add(e.getSqlString());
				if (e.getValueObject() instanceof RefValueObject) {
					RefValueObject ref = (RefValueObject) e.getValueObject();
					pks.add(ref.getPk());
					codes.add(ref.getCode() == null ? e.getSqlString() : ref.getCode());
					names.add(ref.getName() == null ? e.getShowString() : ref.getName());
				}
			}
		vo.setValue(String.join(",", values));
		if (!pks.isEmpty()) {
			RefResultVO ref = new RefResultVO();
			ref.setRefPK(String.join(",", pks));
			ref.setRefCode(String.join(",", codes));
			ref.setRefName(String.join(",", names));
			vo.setRefResult(ref);
		}
		return vo;
	}
}
