// Stand-in for the platform's metadata type: a primitive, an enum or a bean (md_class), as an attribute holds it.
package nc.md.model.type;

public interface IType {

	/** The md_class id, else the primitive type name. */
	String getID();

	/** True for an attribute that holds many of the type. */
	boolean isCollection();
}
