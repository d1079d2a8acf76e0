// Stand-in for the platform's persistent VO base: a table, a key column and bean attributes.
package nc.vo.pub;

public abstract class SuperVO extends CircularlyAccessibleValueObject {
	private static final long serialVersionUID = 1L;

	public String getPKFieldName() {
		return null;
	}

	public String getTableName() {
		return null;
	}

	public String getPrimaryKey() {
		Object pk = getPKFieldName() == null ? null : getAttributeValue(getPKFieldName());
		return pk == null ? null : pk.toString();
	}

	public void setPrimaryKey(String key) {
		if (getPKFieldName() != null)
			setAttributeValue(getPKFieldName(), key);
	}
}
