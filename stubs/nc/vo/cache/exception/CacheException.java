// Stand-in for the platform's cache exception.
package nc.vo.cache.exception;

public class CacheException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public CacheException(String message, Throwable cause) {
		super(message, cause);
	}
}
