// Stand-in for the platform's single condition value: what is shown, what goes into SQL and the value object behind it.
package nc.ui.querytemplate.value;

import java.io.Serializable;

public interface IFieldValueElement extends Serializable {

	String getShowString();

	String getSqlString();

	Object getValueObject();
}
