/*
 * Tests reading a name from one of a VO's per-language columns. Setup enables four languages and
 * saves the host's list, which is put back after each case along with a session reset. nameIn sets
 * the session language and asks for the name. The expected values show name, name2 and name3
 * serving language indexes 1, 2 and 3, results trimmed, and the base column used when the chosen
 * column is blank or absent.
 */
package fendetor.vo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.vo.ml.LanguageVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.pub.SuperVO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MultiLangNameUtilTest {

	/** A caller's VO with one name column per language. */
	public static class DocVO extends SuperVO {
		private static final long serialVersionUID = 1L;
		private String name, name2, name3;

		DocVO(String name, String name2, String name3) {
			this.name = name;
			this.name2 = name2;
			this.name3 = name3;
		}

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public String getName2() { return name2; }
		public void setName2(String name2) { this.name2 = name2; }
		public String getName3() { return name3; }
		public void setName3(String name3) { this.name3 = name3; }
	}

	private LanguageVO[] hostLangs;

	@BeforeEach
	void enableLanguages() {
		// The enabled-language list is shared by the whole process, so it is saved here and
		// restored in restore; xx has index 7, and DocVO has no column for that index.
		hostLangs = MultiLangContext.getInstance().getEnableLangVOs();
		MultiLangContext.getInstance().setEnableLangVOs(new LanguageVO[] { new LanguageVO("simpchn", "simpchn", 1),
				new LanguageVO("english", "english", 2), new LanguageVO("tradchn", "tradchn", 3), new LanguageVO("xx", "xx", 7) });
	}

	@AfterEach
	void restore() {
		MultiLangContext.getInstance().setEnableLangVOs(hostLangs);
		InvocationInfoProxy.getInstance().reset();
	}

	private static String nameIn(String langCode, SuperVO vo, String field) {
		InvocationInfoProxy.getInstance().setLangCode(langCode);
		return MultiLangNameUtil.getNameByMultiLang(vo, field);
	}

	@Test
	void readsTheNameColumnOfTheSessionLanguage() {
		DocVO vo = new DocVO("Zhang", " Smith ", "Chang");
		assertEquals("Smith", nameIn("english", vo, "name"));
		// A null or empty field name behaves like name, the base field.
		assertEquals("Chang", nameIn("tradchn", vo, null));
		assertEquals("Zhang", nameIn("simpchn", vo, ""));
	}

	@Test
	void fallsBackToTheBaseColumn() {
		DocVO vo = new DocVO(" Zhang ", "  ", "Chang");
		assertEquals("Zhang", nameIn("english", vo, "name"));
		// An unknown code matches no enabled language, and xx's index 7 has no name7 column; both
		// fall back to the trimmed base name.
		assertEquals("Zhang", nameIn("unknown", vo, "name"));
		assertEquals("Zhang", nameIn("xx", vo, "name"));
		// With every column null the result is an empty string, not null.
		assertEquals("", nameIn("english", new DocVO(null, null, null), "name"));
	}
}
