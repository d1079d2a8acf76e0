// Stand-in for the platform's query-template head row; attributes are its column names.
package nc.vo.pub.query;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import nc.ui.querytemplate.querytree.QueryTree;
import nc.vo.pub.lang.UFDateTime;

public class QueryTempletVO extends TemplateRowVO {
	private static final long serialVersionUID = 1L;

	public String getId() {
		return (String) getAttributeValue("pk_query_templet");
	}

	/** The bean id of a metadata template. */
	public String getMetaclass() {
		return (String) getAttributeValue("metaclass");
	}

	public boolean isMetadata() {
		return Boolean.TRUE.equals(getAttributeValue("ismetadata"));
	}

	public UFDateTime getTs() {
		Object ts = getAttributeValue("ts");
		return ts == null ? null : new UFDateTime(ts.toString());
	}

	/** The fixed conditions stored with the template (a serialized QueryTree), else null. */
	public QueryTree getFixQueryTreeObject() {
		byte[] bytes = (byte[]) getAttributeValue("fixquerytree");
		if (bytes == null)
			return null;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			return (QueryTree) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("unreadable fixed conditions of template " + getId(), e);
		}
	}
}
