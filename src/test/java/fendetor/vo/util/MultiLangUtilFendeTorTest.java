/*
 * Tests name and language-index lookups that go through class metadata and the user table. Once
 * per class, rows tie DocVO to the metadata id i9.ml.doc with a name attribute, and create two
 * users whose content languages are i9tw and i9fr. Before each case three languages are enabled
 * and the session is set to language en and user i9mlu1, and both are undone afterwards. A name
 * comes from the column whose suffix is the language's index, with the base name used when that
 * text is blank.
 */
package fendetor.vo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.jdbc.framework.SQLParameter;
import nc.md.model.MetaDataRuntimeException;
import nc.vo.ml.LanguageVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.pub.SuperVO;

class MultiLangUtilFendeTorTest {

	/** A document with a multi-language name: name, name2, name3. */
	public static class DocVO extends SuperVO {
		private static final long serialVersionUID = 1L;

		private String name;

		private String name2;

		private String name3;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName2() {
			return name2;
		}

		public void setName2(String name2) {
			this.name2 = name2;
		}

		public String getName3() {
			return name3;
		}

		public void setName3(String name3) {
			this.name3 = name3;
		}
	}

	/** A VO class no metadata describes. */
	public static class NoMetaVO extends SuperVO {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * TW is kept as a constant so the same instance can be both enabled and passed to
	 * getLangIndex; its index 3 selects name3.
	 */
	private static final LanguageVO TW = new LanguageVO("i9tw", "tw", 3);

	private LanguageVO[] hostLanguages;

	@BeforeAll
	static void rows() throws Exception {
		sql("merge into md_class (id, fullclassname, classtype) key (id) values ('i9.ml.doc', ?, 'bean')",
				DocVO.class.getName());
		sql("merge into md_bizitfmap (classid, itfname, itfattr, classattr) key (classid, itfname, itfattr)"
				+ " values ('i9.ml.doc', 'nc.vo.bd.meta.IBDObject', 'name', 'name')");
		// User i9mlu1 prefers i9tw, which is enabled, while i9mlu2 prefers i9fr, which is not, so
		// the two users cover both outcomes.
		sql("merge into sm_user (cuserid, user_code, contentlang) key (cuserid) values ('i9mlu1', 'tw1', 'i9tw')");
		sql("merge into sm_user (cuserid, user_code, contentlang) key (cuserid) values ('i9mlu2', 'fr1', 'i9fr')");
	}

	private static void sql(String sql, String... values) throws Exception {
		SQLParameter parameter = new SQLParameter();
		for (String value : values)
			parameter.addParam(value);
		new BaseDAO().executeUpdate(sql, parameter);
	}

	@BeforeEach
	void hostLanguagesAndSession() {
		hostLanguages = MultiLangContext.getInstance().getEnableLangVOs();
		MultiLangContext.getInstance().setEnableLangVOs(
				new LanguageVO[] { new LanguageVO("i9zh", "zh", 1), new LanguageVO("i9en", "en", 2), TW });
		InvocationInfoProxy.getInstance().setLangCode("en");
		InvocationInfoProxy.getInstance().setUserId("i9mlu1");
	}

	@AfterEach
	void reset() {
		MultiLangContext.getInstance().setEnableLangVOs(hostLanguages);
		InvocationInfoProxy.getInstance().reset();
	}

	private static DocVO doc(String name, String name2, String name3) {
		DocVO vo = new DocVO();
		vo.setName(name);
		vo.setName2(name2);
		vo.setName3(name3);
		return vo;
	}

	@Test
	void namesInTheSessionAndUserLanguages() {
		DocVO vo = doc("Dept", "Dept-en", "Dept-tw");
		// The metadata bean is found from the VO's class and carries the id registered in setup.
		assertEquals("i9.ml.doc", MultiLangUtilFendeTor.getBeanByConatinerObj(vo).getID());
		assertEquals("Dept-en", MultiLangUtilFendeTor.getName(vo));
		assertEquals("Dept-en", MultiLangUtilFendeTor.getNameByMultiLang(vo, null));
		// The session code en matches the second enabled language, so the index is 2 and getName
		// reads name2; a null language gives an empty string.
		assertEquals("2", MultiLangUtilFendeTor.getLangIndex());
		assertEquals("", MultiLangUtilFendeTor.getLangIndex(null));
		assertEquals("3", MultiLangUtilFendeTor.getLangIndex(TW));
		// The user's content language i9tw has index 3, so getNameByUser reads name3.
		assertEquals("3", MultiLangUtilFendeTor.getLangIndexByUser("i9mlu1"));
		assertEquals("Dept-tw", MultiLangUtilFendeTor.getNameByUser(vo, "i9mlu1"));
	}

	@Test
	void userLanguageNotEnabledFallsToTheFirstLanguage() {
		InvocationInfoProxy.getInstance().setUserId("i9mlu2");
		// i9fr is not enabled, so the index is empty and the base column name is read.
		assertEquals("", MultiLangUtilFendeTor.getLangIndexByUser("i9mlu2"));
		assertEquals("Dept", MultiLangUtilFendeTor.getNameByUser(doc("Dept", "Dept-en", "Dept-tw"), "i9mlu2"));
	}

	@Test
	void emptyTextFallsBackToTheBaseName() {
		// name2 is blank and name3 is null, so both the user lookup and the session lookup fall
		// back to name; name2 is then set to null to check getName the same way.
		DocVO vo = doc("Dept", " ", null);
		assertEquals("Dept", MultiLangUtilFendeTor.getNameByUser(vo, "i9mlu1"));
		assertEquals("Dept", MultiLangUtilFendeTor.getNameByMultiLang(vo, "name"));
		vo.setName2(null);
		assertEquals("Dept", MultiLangUtilFendeTor.getName(vo));
	}

	@Test
	void classWithoutMetadataIsRefused() {
		MetaDataRuntimeException e = assertThrows(MetaDataRuntimeException.class,
				() -> MultiLangUtilFendeTor.getName(new NoMetaVO()));
		// The exception message is a message key followed directly by the class name.
		assertEquals("0100001baseapp-0175" + NoMetaVO.class.getName(), e.getMessage());
	}
}
