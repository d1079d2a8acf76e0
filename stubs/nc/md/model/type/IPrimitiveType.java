// Stand-in for the platform's metadata primitive type (only named by service interfaces).
package nc.md.model.type;

public interface IPrimitiveType<T> extends IType {
}
