// Stand-in for the platform's list of values of one condition.
package nc.ui.querytemplate.value;

import java.io.Serializable;
import java.util.List;

public interface IFieldValue extends Serializable, Cloneable {

	List<IFieldValueElement> getFieldValues();

	Object clone();
}
