// Stand-in for the platform's metadata business entity: a bean with its business-interface mappings (md_bizitfmap).
package nc.md.model;

import java.util.Map;

public interface IBusinessEntity extends IBean {

	/** The interface's attribute names to the bean's attribute paths, for the interface of this full name. */
	Map<String, String> getBizInterfaceMapInfo(String itfName);
}
