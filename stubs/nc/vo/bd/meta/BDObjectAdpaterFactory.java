// Stand-in for the platform's default base-document view: the VO attribute its bean maps to IBDObject's pk_org (md_bizitfmap), else its pk_org.
package nc.vo.bd.meta;

import java.util.HashMap;
import java.util.Map;

import nc.md.MDBaseQueryFacade;
import nc.md.data.access.NCObject;
import nc.md.model.IBean;
import nc.md.model.IBusinessEntity;
import nc.md.model.MetaDataException;
import nc.md.model.MetaDataRuntimeException;
import nc.vo.pub.CircularlyAccessibleValueObject;

public class BDObjectAdpaterFactory implements IBDObjectAdapterFactory {

	@Override
	public IBDObject createBDObject(Object obj) {
		if (obj instanceof IBDObject)
			return (IBDObject) obj;
		Map<String, String> map = new HashMap<String, String>();
		try {
			IBean bean = MDBaseQueryFacade.getInstance().getBeanByFullClassName(obj.getClass().getName());
			if (bean != null)
				map = ((IBusinessEntity) bean).getBizInterfaceMapInfo(IBDObject.class.getName());
		} catch (MetaDataException e) {
			throw new MetaDataRuntimeException(e.getMessage());
		}
		String path = map.getOrDefault("pk_org", "pk_org");
		NCObject ncObj = NCObject.newInstance((CircularlyAccessibleValueObject) obj);
		return () -> ncObj.getAttributeValue(path);
	}
}
