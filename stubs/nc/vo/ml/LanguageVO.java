// Stand-in for the platform's enabled-language VO.
package nc.vo.ml;

import java.io.Serializable;

public class LanguageVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String pk_multilang;

	private String langcode;

	private Integer langseq;

	public LanguageVO() {
	}

	public LanguageVO(String pk_multilang, String langcode, Integer langseq) {
		this.pk_multilang = pk_multilang;
		this.langcode = langcode;
		this.langseq = langseq;
	}

	public String getPk_multilang() {
		return pk_multilang;
	}

	public void setPk_multilang(String pk_multilang) {
		this.pk_multilang = pk_multilang;
	}

	public String getLangcode() {
		return langcode;
	}

	public void setLangcode(String langcode) {
		this.langcode = langcode;
	}

	public Integer getLangseq() {
		return langseq;
	}

	public void setLangseq(Integer langseq) {
		this.langseq = langseq;
	}
}
