// Stand-in for the platform's condition field of a metadata template: its field code is an attribute path of the bean.
package nc.vo.querytemplate.md;

import nc.md.MDBaseQueryFacade;
import nc.md.model.IBean;
import nc.md.model.MetaDataException;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.vo.pub.BusinessRuntimeException;
import nc.vo.pub.query.QueryConditionVO;

public class MDFilterMeta extends FilterMeta {
	private static final long serialVersionUID = 1L;

	private final String beanID;

	private final String attributePath;

	public MDFilterMeta(String beanID, String attributePath) {
		this.beanID = beanID;
		this.attributePath = attributePath;
	}

	public MDFilterMeta(QueryConditionVO vo, String beanID) {
		super(vo);
		this.beanID = beanID;
		this.attributePath = vo.getFieldCode();
	}

	public String getAttributePath() {
		return attributePath;
	}

	public IBean getBean() {
		try {
			return MDBaseQueryFacade.getInstance().getBeanByID(beanID);
		} catch (MetaDataException e) {
			throw new BusinessRuntimeException(e.getMessage(), e);
		}
	}

	/** Whether the host ticks the field by itself in its candidate tree; no tree is shown here. */
	public void setIfAutoCheck(boolean autoCheck) {
	}
}
