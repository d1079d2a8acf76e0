// Stand-in for the platform's metadata query facade: reads the metadata tables (md_component, md_class, ...).
package nc.md;

import java.util.ArrayList;
import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.md.model.IAttribute;
import nc.md.model.IBean;
import nc.md.model.IComponent;
import nc.md.model.MetaDataException;
import nc.md.model.type.IEnumType;
import nc.md.model.type.IType;
import nc.ui.pub.beans.constenum.DefaultConstEnum;
import nc.ui.pub.beans.constenum.IConstEnum;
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

	/** The md_class of this id (a bean or an enum); style 300 asks for an enum. */
	public IType getTypeByID(String id, int style) throws MetaDataException {
		List<Object[]> rows = rows("select classtype, tablename from md_class where id = ?", id);
		if (rows.isEmpty() || (style == 300 && !"enum".equals(rows.get(0)[0])))
			throw new MetaDataException("no metadata type " + id);
		return new MDType(id, (String) rows.get(0)[1], false);
	}

	public IBean getBeanByID(String id) throws MetaDataException {
		List<Object[]> rows = rows("select tablename from md_class where id = ? and classtype = 'bean'", id);
		if (rows.isEmpty())
			throw new MetaDataException("no metadata bean " + id);
		return new MDType(id, (String) rows.get(0)[0], false);
	}

	/** Checks that each bean has each of its paths. */
	public void loadMDByPath(MDPathInfo[] infos) throws MetaDataException {
		for (MDPathInfo info : infos) {
			IBean bean = getBeanByID(info.getBeanID());
			for (String path : info.getPaths())
				if (bean.getAttributeByPath(path) == null)
					throw new MetaDataException("no attribute " + path + " in metadata bean " + info.getBeanID());
		}
	}

	private static List<Object[]> rows(String sql, String... params) {
		SQLParameter parameter = new SQLParameter();
		for (String p : params)
			parameter.addParam(p);
		try {
			@SuppressWarnings("unchecked")
			List<Object[]> rows = (List<Object[]>) new BaseDAO().executeQuery(sql, parameter, rs -> {
				List<Object[]> r = new ArrayList<Object[]>();
				while (rs.next()) {
					Object[] row = new Object[rs.getMetaData().getColumnCount()];
					for (int i = 0; i < row.length; i++)
						row[i] = rs.getObject(i + 1);
					r.add(row);
				}
				return r;
			});
			return rows;
		} catch (BusinessException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** A type an attribute holds: an md_class (bean or enum) or a primitive type name. */
	private static final class MDType implements IBean, IEnumType {

		private final String id;

		private final String tableName;

		private final boolean collection;

		MDType(String id, String tableName, boolean collection) {
			this.id = id;
			this.tableName = tableName;
			this.collection = collection;
		}

		@Override
		public String getID() {
			return id;
		}

		@Override
		public boolean isCollection() {
			return collection;
		}

		@Override
		public String getTableName() {
			return tableName;
		}

		@Override
		public IConstEnum[] getConstEnums() {
			List<IConstEnum> values = new ArrayList<IConstEnum>();
			for (Object[] row : rows("select enumvalue, name from md_enumvalue where enumid = ? order by enumsequence", id))
				values.add(new DefaultConstEnum(row[0], (String) row[1]));
			return values.toArray(new IConstEnum[0]);
		}

		@Override
		public IAttribute getAttributeByPath(String path) {
			IAttribute attribute = null;
			String classId = id;
			for (String name : path.split("\\.")) {
				List<Object[]> rows = rows("select p.displayname, p.datatype, p.iscollection, c.tablename from md_property p "
						+ "left join md_class c on c.id = p.datatype where p.classid = ? and p.name = ?", classId, name);
				if (rows.isEmpty())
					return null;
				Object[] row = rows.get(0);
				classId = (String) row[1];
				IType type = new MDType(classId, (String) row[3], "Y".equals(row[2]));
				attribute = new IAttribute() {
					@Override
					public String getDisplayName() {
						return (String) row[0];
					}

					@Override
					public IType getDataType() {
						return type;
					}
				};
			}
			return attribute;
		}
	}
}
