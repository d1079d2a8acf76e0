// Stand-in for the platform's metadata publish service: deletes a component's rows of the metadata tables.
package nc.md.persist.designer.service;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.vo.pub.BusinessException;

public class PublishServiceImpl implements IPublishService {

	/** Its classes' enum values and properties, its classes, then the component itself. */
	@Override
	public void deleteComponent(String componentId, int mode, String operator, boolean force) throws BusinessException {
		String classes = "(select id from md_class where componentid = ?)";
		String[] sqls = { "delete from md_enumvalue where enumid in " + classes,
				"delete from md_property where classid in " + classes, "delete from md_class where componentid = ?",
				"delete from md_component where id = ?" };
		BaseDAO dao = new BaseDAO();
		for (String sql : sqls) {
			SQLParameter parameter = new SQLParameter();
			parameter.addParam(componentId);
			dao.executeUpdate(sql, parameter);
		}
	}
}
