// Stand-in for the platform's filter of the attributes data power applies to (handed in by the caller).
package nc.ui.querytemplate.querytree.datapower;

public interface IDataPowerAttrFilter {
}
