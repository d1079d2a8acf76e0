// Stand-in for the platform's account management service: the modules of table dap_dapsystem.
package nc.itf.uap.sfapp;

import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.bs.sm.data.DBInstalledModule;
import nc.jdbc.framework.processor.BeanListProcessor;
import nc.vo.pub.BusinessException;

public class AccountManageServiceImpl implements IAccountManageService {

	@Override
	public DBInstalledModule[] getDbInstallModules(String dataSource) throws BusinessException {
		List<?> modules = (List<?>) new BaseDAO(dataSource).executeQuery("select moduleid as code from dap_dapsystem",
				new BeanListProcessor(DBInstalledModule.class));
		return modules.toArray(new DBInstalledModule[0]);
	}
}
