// Stand-in for the platform's metadata bean (an md_class of classtype 'bean').
package nc.md.model;

import nc.md.model.type.IType;

public interface IBean extends IType {

	String getTableName();

	/** The attribute at a dotted path through referred beans, else null. */
	IAttribute getAttributeByPath(String path);
}
