// Stand-in for the platform's whole query template: head and conditions.
package nc.vo.pub.query;

import java.io.Serializable;

public class QueryTempletTotalVO implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private QueryTempletVO templetVO;

	private QueryConditionVO[] conditionVOs;

	public QueryTempletVO getTempletVO() {
		return templetVO;
	}

	public void setTempletVO(QueryTempletVO templetVO) {
		this.templetVO = templetVO;
	}

	public QueryConditionVO[] getConditionVOs() {
		return conditionVOs;
	}

	public void setConditionVOs(QueryConditionVO[] conditionVOs) {
		this.conditionVOs = conditionVOs;
	}

	/** A deep copy. */
	@Override
	public Object clone() {
		QueryTempletTotalVO c = new QueryTempletTotalVO();
		c.templetVO = templetVO == null ? null : (QueryTempletVO) templetVO.clone();
		if (conditionVOs != null) {
			c.conditionVOs = new QueryConditionVO[conditionVOs.length];
			for (int i = 0; i < conditionVOs.length; i++)
				c.conditionVOs[i] = (QueryConditionVO) conditionVOs[i].clone();
		}
		return c;
	}
}
