// Stand-in for the application server's query template service: reads the template and its conditions from
// qt_template and qt_condition.
package fendetor.pubitf.platform.template;

import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.vo.pub.BusinessException;
import nc.vo.pub.CircularlyAccessibleValueObject;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.QueryTempletTotalVO;
import nc.vo.pub.query.QueryTempletVO;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;

public class SearchAreaVOConvertImpl implements ISearchAreaVOConvert {

	/** The template of this id; the posted query (formatVO) does not choose among templates here. */
	@Override
	public QueryTempletTotalVO getTempletVOByPk(String pk_templet, QueryTreeFormatVO formatVO) throws BusinessException {
		List<QueryTempletVO> heads = rows("select * from qt_template where pk_query_templet = ?", pk_templet, QueryTempletVO::new);
		if (heads.isEmpty())
			throw new BusinessException("no query template " + pk_templet);
		List<QueryConditionVO> conditions = rows("select * from qt_condition where pk_templet = ? "
				+ "order by disp_sequence, pk_query_condition", pk_templet, QueryConditionVO::new);
		for (QueryConditionVO condition : conditions)
			condition.setAttributeValue("from_metadata", heads.get(0).isMetadata());
		QueryTempletTotalVO total = new QueryTempletTotalVO();
		total.setTempletVO(heads.get(0));
		total.setConditionVOs(conditions.toArray(new QueryConditionVO[0]));
		return total;
	}

	/** One VO a row, each column an attribute of its lower-case name. */
	@SuppressWarnings("unchecked")
	private static <T extends CircularlyAccessibleValueObject> List<T> rows(String sql, String key, Supplier<T> make)
			throws BusinessException {
		SQLParameter parameter = new SQLParameter();
		parameter.addParam(key);
		return (List<T>) new BaseDAO().executeQuery(sql, parameter, rs -> {
			List<T> vos = new ArrayList<T>();
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				T vo = make.get();
				for (int i = 1; i <= meta.getColumnCount(); i++)
					vo.setAttributeValue(meta.getColumnLabel(i).toLowerCase(), rs.getObject(i));
				vos.add(vo);
			}
			return vos;
		});
	}
}
