// Stand-in for the platform's unchecked metadata error.
package nc.md.model;

public class MetaDataRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public MetaDataRuntimeException(String message) {
		super(message);
	}
}
