// Stand-in for the platform's language context: the host's enabled languages and the session's current one.
package nc.vo.ml;

import nc.bs.framework.common.InvocationInfoProxy;

public class MultiLangContext {

	private static final MultiLangContext INSTANCE = new MultiLangContext();

	private volatile LanguageVO[] enableLangVOs = { new LanguageVO("simpchn", "simpchn", 1) };

	public static MultiLangContext getInstance() {
		return INSTANCE;
	}

	public LanguageVO[] getEnableLangVOs() {
		return enableLangVOs;
	}

	/** Set by the host from its language configuration. */
	public void setEnableLangVOs(LanguageVO[] enableLangVOs) {
		this.enableLangVOs = enableLangVOs;
	}

	/** The enabled language whose code is the session's, else the first enabled one. */
	public LanguageVO getCurrentLangVO() {
		String langCode = InvocationInfoProxy.getInstance().getLangCode();
		for (LanguageVO vo : enableLangVOs) {
			if (vo.getLangcode().equals(langCode))
				return vo;
		}
		return enableLangVOs.length == 0 ? null : enableLangVOs[0];
	}

	public Integer getCurrentLangSeq() {
		LanguageVO vo = getCurrentLangVO();
		return vo == null ? 1 : vo.getLangseq();
	}
}
