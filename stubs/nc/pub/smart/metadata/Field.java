// Stand-in for the smart-query metadata field: a field name and its data type (a java.sql.Types code).
package nc.pub.smart.metadata;

public class Field {

	private final String fldname;

	private final int dataType;

	public Field(String fldname, int dataType) {
		this.fldname = fldname;
		this.dataType = dataType;
	}

	public String getFldname() {
		return fldname;
	}

	public int getDataType() {
		return dataType;
	}
}
