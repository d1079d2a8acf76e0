// Stand-in for the platform's organize unit of a workflow participant (only named by a service contract).
package nc.vo.uap.pf;

public class OrganizeUnit {
}
