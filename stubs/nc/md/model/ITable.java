// Stand-in for the platform's metadata table (only named by service interfaces).
package nc.md.model;

public interface ITable {
}
