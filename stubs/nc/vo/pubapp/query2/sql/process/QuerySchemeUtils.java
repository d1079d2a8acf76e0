// Stand-in for the platform's query scheme helper.
package nc.vo.pubapp.query2.sql.process;

import nc.md.MDBaseQueryFacade;
import nc.md.model.MetaDataException;
import nc.ui.querytemplate.querytree.IQueryScheme;
import nc.vo.pub.BusinessRuntimeException;

public class QuerySchemeUtils {

	/** The table of the scheme's bean ("bean_id"). */
	public static String getMainTableFromBean(IQueryScheme scheme) {
		try {
			return MDBaseQueryFacade.getInstance().getBeanByID((String) scheme.get("bean_id")).getTableName();
		} catch (MetaDataException e) {
			throw new BusinessRuntimeException(e.getMessage(), e);
		}
	}
}
