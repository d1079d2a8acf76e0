// Stand-in for the platform's metadata attribute (an md_property row).
package nc.md.model;

import nc.md.model.type.IType;

public interface IAttribute {

	String getDisplayName();

	IType getDataType();
}
