// Stand-in for the platform's service locator: knows every service stand-in in stubs/ by the interface it serves.
package nc.bs.framework.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NCLocator {

	private static final NCLocator INSTANCE = new NCLocator();

	/** Interface name to the stand-in class that serves it. */
	private static final Map<String, String> SERVICES = new HashMap<>();

	static {
		// One line a service stand-in, sorted by interface name.
		SERVICES.put("fendetor.pubitf.platform.template.ISearchAreaVOConvert", "fendetor.pubitf.platform.template.SearchAreaVOConvertImpl");
		SERVICES.put("nc.bs.framework.common.ITimeService", "nc.bs.framework.common.TimeServiceImpl");
		SERVICES.put("nc.itf.bd.userdefitem.IUserdefitemQryService", "nc.itf.bd.userdefitem.UserdefitemQryServiceImpl");
		SERVICES.put("nc.itf.org.ICorpQryService", "nc.itf.org.CorpQryServiceImpl");
		SERVICES.put("nc.itf.org.IOrgUnitQryService", "nc.itf.org.OrgUnitQryServiceImpl");
		SERVICES.put("nc.itf.uap.IUAPQueryBS", "nc.itf.uap.UAPQueryBSImpl");
		SERVICES.put("nc.itf.uap.qrytemplate.IQTDataQueryService", "nc.itf.uap.qrytemplate.QTDataQueryServiceImpl");
		SERVICES.put("nc.itf.uap.sfapp.IAccountManageService", "nc.itf.uap.sfapp.AccountManageServiceImpl");
		SERVICES.put("nc.md.persist.designer.service.IPublishService", "nc.md.persist.designer.service.PublishServiceImpl");
		SERVICES.put("nc.pubitf.rbac.IUserPubService", "nc.pubitf.rbac.UserPubServiceImpl");
	}

	private final Map<String, Object> instances = new ConcurrentHashMap<>();

	public static NCLocator getInstance() {
		return INSTANCE;
	}

	@SuppressWarnings("unchecked")
	public <T> T lookup(Class<T> itf) {
		String impl = SERVICES.get(itf.getName());
		if (impl == null)
			throw new IllegalStateException("no service for " + itf.getName());
		return (T) instances.computeIfAbsent(impl, name -> {
			try {
				return Class.forName(name).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot create " + name, e);
			}
		});
	}
}
