/*
 * Declares a facade over the metadata model with lookups of attributes, beans, types, business
 * entities, components, modules and tables by name, full name, class name or ID. It also has one
 * loading call that takes metadata path infos. Most members declare MetaDataException;
 * getPrimitiveTypeByTypeIndex and getFullDisplayNameByPath do not.
 */
package fendetor.pubitf.baseapp.md;

import java.util.List;

import nc.md.MDPathInfo;
import nc.md.model.IAttribute;
import nc.md.model.IBean;
import nc.md.model.IBusinessEntity;
import nc.md.model.IComponent;
import nc.md.model.IModule;
import nc.md.model.ITable;
import nc.md.model.MetaDataException;
import nc.md.model.type.IPrimitiveType;
import nc.md.model.type.IType;

/**
 * 元数据查询服务
 */
public interface IMDQueryFacade4web {
	public IAttribute getAttributeByFullName(String fullName)
			throws MetaDataException;

	public IAttribute getAttributeByName(String s,
										 String s1, String s2)
			throws MetaDataException;

	public IBean getBeanByFullClassName(String fullClassName)
			throws MetaDataException;

	public IBean getBeanByFullName(String fullName)
			throws MetaDataException;

	public IBean getBeanByName(String s,
							   String s1) throws MetaDataException;

	public IType getTypeByFullClassName(String fullClassName)
			throws MetaDataException;

	/**
	 * The raw-type warning is suppressed because IPrimitiveType is returned without a type
	 * argument.
	 */
	@SuppressWarnings("rawtypes")
	public IPrimitiveType getPrimitiveTypeByTypeIndex(int typeindex);

	public IBean getBeanByID(String beanID)
			throws MetaDataException;

	public IBusinessEntity getBusinessEntityByFullName(String fullName)
			throws MetaDataException;

	public IBusinessEntity getBusinessEntityByName(String s,
												   String s1) throws MetaDataException;

	/**
	 * Both AndPower variants return lists and pair a component or module ID with a business name.
	 */
	public List<IBusinessEntity> getBusinessEntityByComAndPower(
			String componentId, String businessName)
			throws MetaDataException;

	public List<IBusinessEntity> getBusinessEntityByModuleIDAndPower(
			String moduleId, String businessName)
			throws MetaDataException;

	public IComponent getComponentByName(String name)
			throws MetaDataException;

	public IComponent getComponentByID(String com_id)
			throws MetaDataException;

	public IModule getModuleByName(String name)
			throws MetaDataException;

	public IType getTypeByID(String id, int style)
			throws MetaDataException;

	public List<IModule> getRootModules()
			throws MetaDataException;

	public List<IModule> getModulesByParentID(String id)
			throws MetaDataException;

	public List<IComponent> getAllComponentsByModuleID(String id)
			throws MetaDataException;

	public IComponent getComponentByTypeID(String typeID)
			throws MetaDataException;

	public ITable getTableByID(String id)
			throws MetaDataException;

	public ITable getTableByName(String name)
			throws MetaDataException;

	/**
	 * This is the only member returning void; it takes an array of path infos rather than a single
	 * lookup key.
	 */
	public void loadMDByPath(MDPathInfo[] mdpathinfo)
			throws MetaDataException;

	public List<IComponent> getComponentsByBusiModule(String module)
			throws MetaDataException;

	public String getFullDisplayNameByPath(IBean bean,
										   String path);

}
