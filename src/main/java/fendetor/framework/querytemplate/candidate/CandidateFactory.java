/*
 * Picks the candidate implementation for a template: metadata-backed templates get
 * MetaDataCandidateType2 and all others get DefaultCandidate, both sharing the given template and
 * editor context. The caller still has to call init on the result.
 */
package fendetor.framework.querytemplate.candidate;

import nc.vo.pub.query.QueryTempletTotalVO;

import fendetor.framework.querytemplate.editor.QueryConditionEditorContext;

public class CandidateFactory implements ICandidateFactory {
	private QueryTempletTotalVO totalVO;
	private QueryConditionEditorContext context;

	public CandidateFactory(QueryTempletTotalVO totalVO, QueryConditionEditorContext context) {
		this.totalVO = totalVO;
		this.context = context;
	}

	public ICandidate createCandidate() {
		if (isMetaDataTemplate(this.totalVO))
			return new MetaDataCandidateType2(this.totalVO, this.context);

		return new DefaultCandidate(this.totalVO, this.context);
	}

	private static boolean isMetaDataTemplate(QueryTempletTotalVO totalVO) {
		return totalVO.getTempletVO().isMetadata();
	}
}
