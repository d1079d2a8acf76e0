// Stand-in for the platform's metadata publish service interface.
package nc.md.persist.designer.service;

import nc.vo.pub.BusinessException;

public interface IPublishService {

	/** Removes the component's metadata; mode, operator and force only steer the host's designer. */
	void deleteComponent(String componentId, int mode, String operator, boolean force) throws BusinessException;
}
