// Stand-in for the platform's metadata module (only named by service interfaces).
package nc.md.model;

public interface IModule {
}
