// Stand-in for the platform's alert configuration service contract (only named by another contract).
package nc.itf.uap.pa;

public interface IPreAlertConfigService {
}
