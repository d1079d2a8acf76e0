// Stand-in for the platform's list of values of one condition; a missing value stays as null in its place.
package nc.ui.querytemplate.value;

import java.util.ArrayList;
import java.util.List;

public class DefaultFieldValue implements IFieldValue {
	private static final long serialVersionUID = 1L;

	private ArrayList<IFieldValueElement> values = new ArrayList<IFieldValueElement>();

	public void add(IFieldValueElement element) {
		values.add(element);
	}

	public void add(List<IFieldValueElement> elements) {
		if (elements != null)
			values.addAll(elements);
	}

	@Override
	public List<IFieldValueElement> getFieldValues() {
		return values;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object clone() {
		try {
			DefaultFieldValue c = (DefaultFieldValue) super.clone();
			c.values = (ArrayList<IFieldValueElement>) values.clone();
			return c;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
