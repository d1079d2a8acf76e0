// Stand-in for the platform's description of one query-condition field.
package nc.ui.querytemplate.meta;

import java.io.Serializable;

public interface IFilterMeta extends Serializable {

	String getFieldCode();

	String getFieldName();

	boolean isFixCondition();

	boolean isRequired();
}
