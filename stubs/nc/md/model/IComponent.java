// Stand-in for the platform's metadata component interface (a row of md_component).
package nc.md.model;

public interface IComponent {

	String getDisplayName();
}
