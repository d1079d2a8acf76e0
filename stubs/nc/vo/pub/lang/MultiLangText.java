// Stand-in for the platform's multi-language text: one text a language, by name-column suffix (0 or 1 = base, 2..6).
package nc.vo.pub.lang;

import java.io.Serializable;

import nc.vo.ml.MultiLangUtil;

public class MultiLangText implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String[] texts = new String[7];

	private static int slot(int index) {
		return index == 1 ? 0 : index;
	}

	public String getText(int index) {
		return texts[slot(index)];
	}

	public void setText(int index, String text) {
		texts[slot(index)] = text;
	}

	/** The text of the session's language, else the base text. */
	@Override
	public String toString() {
		String text = getText(MultiLangUtil.getCurrentLangSeq());
		return text == null ? texts[0] : text;
	}
}
