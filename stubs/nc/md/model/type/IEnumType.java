// Stand-in for the platform's metadata enum type.
package nc.md.model.type;

import nc.ui.pub.beans.constenum.IConstEnum;

public interface IEnumType extends IType {

	/** The values of md_enumvalue, in enumsequence order. */
	IConstEnum[] getConstEnums();
}
