// Stand-in for the platform's metadata helper.
package nc.md.util;

import nc.md.model.type.IType;

public class MDUtil {

	public static boolean isCollectionType(IType type) {
		return type != null && type.isCollection();
	}
}
