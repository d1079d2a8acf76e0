// Stand-in for the platform's metadata query facade: reads the metadata tables (md_component, md_class, ...).
package nc.md;

import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.md.model.IComponent;
import nc.vo.pub.BusinessException;

public class MDBaseQueryFacade {

	private static final MDBaseQueryFacade INSTANCE = new MDBaseQueryFacade();

	/** A component read from md_component. */
	private static final class Component implements IComponent {

		private final String displayName;

		Component(String displayName) {
			this.displayName = displayName;
		}

		@Override
		public String getDisplayName() {
			return displayName;
		}
	}

	public static MDBaseQueryFacade getInstance() {
		return INSTANCE;
	}

	/** The component of md_component with this id; null when there is none. */
	public IComponent getComponentByID(String id) throws BusinessException {
		SQLParameter parameter = new SQLParameter();
		parameter.addParam(id);
		List<?> names = (List<?>) new BaseDAO().executeQuery("select displayname from md_component where id = ?",
				parameter, new ColumnListProcessor());
		return names.isEmpty() ? null : new Component((String) names.get(0));
	}
}
