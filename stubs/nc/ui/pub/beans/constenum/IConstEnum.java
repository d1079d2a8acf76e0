// Stand-in for the platform's constant enumeration item: a value and its shown name.
package nc.ui.pub.beans.constenum;

public interface IConstEnum {

	Object getValue();

	String getName();
}
