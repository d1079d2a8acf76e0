// Stand-in for the permission reports' query condition: descriptors, query-template conditions and the where SQL as user object.
package nc.bs.rbac.report;

import nc.itf.iufo.freereport.extend.IQueryCondition;
import nc.pub.smart.model.descriptor.Descriptor;
import nc.vo.pub.query.ConditionVO;

public class ReportQueryCondition implements IQueryCondition {

	private final boolean query;

	private Descriptor[] descriptors;

	private ConditionVO[] conditionVOs;

	private Object userObject;

	public ReportQueryCondition(boolean query) {
		this.query = query;
	}

	@Override
	public Descriptor[] getDescriptors() {
		return descriptors;
	}

	public void setDescriptors(Descriptor[] descriptors) {
		this.descriptors = descriptors;
	}

	public ConditionVO[] getConditionVOs() {
		return conditionVOs;
	}

	public void setConditionVOs(ConditionVO[] conditionVOs) {
		this.conditionVOs = conditionVOs;
	}

	@Override
	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}
}
