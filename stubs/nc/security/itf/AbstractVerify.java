// Stand-in for the platform's signature verifier base class.
package nc.security.itf;

public abstract class AbstractVerify {
}
