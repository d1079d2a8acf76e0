// Stand-in for the platform's generator of the org condition for child tables: the main table's pk_org condition
// repeated on the alias of each table the used conditions reach through a path.
package nc.ui.querytemplate.pkorg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nc.ui.querytemplate.meta.FilterMeta;

public class PKOrgWhereSQLGenerator {

	/** pkOrgWhere starts with the pk_org column, e.g. "pk_org = 'o1'"; null when no child table is used. */
	public static String genSQL4Children(Collection<FilterMeta> metas, String pkOrgWhere, ITableAliasQueryService aliases) {
		if (pkOrgWhere == null || metas == null)
			return null;
		List<String> parts = new ArrayList<String>();
		for (FilterMeta meta : metas) {
			String code = meta.getFieldCode();
			String alias = code.contains(".") ? aliases.getAliasByAttrpath(code.substring(0, code.lastIndexOf('.'))) : null;
			if (alias != null && !parts.contains(alias + "." + pkOrgWhere))
				parts.add(alias + "." + pkOrgWhere);
		}
		return parts.isEmpty() ? null : String.join(" AND ", parts);
	}
}
