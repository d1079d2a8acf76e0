// Stand-in for the platform's account management service interface.
package nc.itf.uap.sfapp;

import nc.bs.sm.data.DBInstalledModule;
import nc.vo.pub.BusinessException;

public interface IAccountManageService {

	DBInstalledModule[] getDbInstallModules(String dataSource) throws BusinessException;
}
