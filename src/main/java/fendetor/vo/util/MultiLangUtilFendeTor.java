/*
 * Helpers for multilingual text: they resolve the language suffix (the current, a given or a
 * user's language) and read a VO's localized name. The name lookups find the VO's metadata bean by
 * class name, take the attribute path that the IBDObject interface maps to "name", and read a
 * MultiLangText through NCObject.
 */
package fendetor.vo.util;

import java.util.Map;

import nc.bs.logging.Logger;
import nc.md.MDBaseQueryFacade;
import nc.md.data.access.NCObject;
import nc.md.model.IBean;
import nc.md.model.IBusinessEntity;
import nc.md.model.MetaDataException;
import nc.md.model.MetaDataRuntimeException;
import nc.vo.bd.meta.IBDObject;
import nc.vo.ml.LanguageVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.ml.MultiLangUtil;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.ml.UserLangCodeFindHelper;
import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.MultiLangText;

import fendetor.commons.lang.ObjectUtils;
import fendetor.commons.lang.StringUtils;

public class MultiLangUtilFendeTor {
	/**
	 * Same suffix rule as MultiLangNameUtil: the empty field name defaults to "name", and
	 * sequences 2 to 6 append the digit.
	 */
	public static String getNameByMultiLang(SuperVO vo, String nameField) {
		String s = null;
		if (StringUtils.isEmpty(nameField)) {
			nameField = "name";
		}
		switch (MultiLangUtil.getCurrentLangSeq()) {
		case 1: {
			s = (String) vo.getAttributeValue(nameField);
			break;
		}
		case 2: {
			s = (String) vo.getAttributeValue(nameField + 2);
			break;
		}
		case 3: {
			s = (String) vo.getAttributeValue(nameField + 3);
			break;
		}
		case 4: {
			s = (String) vo.getAttributeValue(nameField + 4);
			break;
		}
		case 5: {
			s = (String) vo.getAttributeValue(nameField + 5);
			break;
		}
		case 6: {
			s = (String) vo.getAttributeValue(nameField + 6);
			break;
		}
		default: {
			break;
		}
		}
		// A blank localized value falls back to the base field, and null becomes "".
		if (s == null || s.trim().length() == 0) {
			s = (String) vo.getAttributeValue(nameField);
		}
		return StringUtils.stripToEmpty(s);
	}

	/**
	 * 获取vo对应的bean的定义
	 * 
	 * @param objContainer
	 * @return
	 */
	public static IBean getBeanByConatinerObj(Object objContainer) {
		// The bean is looked up by the runtime class name of objContainer. A missing bean raises a
		// MetaDataException, which is logged and rethrown as the unchecked
		// MetaDataRuntimeException with the same message, so callers never get null.
		IBean bean = null;
		try {
			String objName = objContainer.getClass().getName();
			bean = MDBaseQueryFacade.getInstance().getBeanByFullClassName(objName);
			if (bean == null) {
				throw new MetaDataException(NCLangRes4VoTransl.getNCLangRes().getStrByID("100001baseapp_0",
						"0100001baseapp-0175")
						+ objContainer.getClass().getName());
			}
			return bean;
		} catch (MetaDataException e) {
			Logger.error("error", e);
			throw new MetaDataRuntimeException(NCLangRes4VoTransl.getNCLangRes()
					.getStrByID("100001baseapp_0", "0100001baseapp-0175")
					+ objContainer.getClass().getName());
		}
	}

	/**
	 * @description 返回语种后缀
	 * 
	 * @return
	 */
	public static String getLangIndex() {
		// A null sequence or 1 gives "", and 2 or higher gives the digits, e.g. 2 gives "2".
		Integer intLangSeq = MultiLangContext.getInstance().getCurrentLangSeq();
		if (intLangSeq != null && intLangSeq.intValue() >= 2) {
			return String.valueOf(intLangSeq.intValue());
		}
		return "";
	}

	/**
	 * @param currLangVO
	 * @return
	 * @description 输入当前语言，返回后缀
	 */
	public static String getLangIndex(LanguageVO currLangVO) {
		// With no language given, the first enabled language is used; if none is enabled, the
		// sequence defaults to 1 and the result is "".
		if (currLangVO == null) {
			LanguageVO[] enableLangVOs = MultiLangContext.getInstance().getEnableLangVOs();
			if (enableLangVOs != null && enableLangVOs.length > 0) {
				currLangVO = enableLangVOs[0];
			}
		}
		Integer intLangSeq = currLangVO == null ? 1 : currLangVO.getLangseq().intValue();
		if (intLangSeq != null && intLangSeq.intValue() >= 2) {
			return String.valueOf(intLangSeq.intValue());
		}
		return "";
	}

	/**
	 * The language suffix of the given user's default language.
	 */
	public static String getLangIndexByUser(String strPk_user) {
		// The user's default language key is matched against pk_multilang of each enabled
		// language. If nothing matches, the first enabled language is used, and if none is
		// enabled, "" is returned.
		String strPk_lang = UserLangCodeFindHelper.getUserLangDefCode(strPk_user);
		LanguageVO currLangVO = null;
		LanguageVO[] enableLangVOs = MultiLangContext.getInstance().getEnableLangVOs();
		if (enableLangVOs != null) {
			for (int i = 0; i < enableLangVOs.length; i++) {
				if (ObjectUtils.equals(enableLangVOs[i].getPk_multilang(), strPk_lang)) {
					currLangVO = enableLangVOs[i];
					break;
				}
			}
		}
		if (currLangVO == null && enableLangVOs != null && enableLangVOs.length > 0) {
			currLangVO = enableLangVOs[0];
		}
		Integer intLangSeq = currLangVO == null ? 1 : currLangVO.getLangseq().intValue();
		if (intLangSeq != null && intLangSeq.intValue() >= 2) {
			return String.valueOf(intLangSeq.intValue());
		}
		return "";
	}

	public static String getName(SuperVO vo) {
		if (vo == null) {
			return null;
		}
		IBean bean = getBeanByConatinerObj(vo);
		// The attribute path comes from the bean's mapping for IBDObject under the key "name".
		Map<String, String> mapNameAttr = ((IBusinessEntity) bean).getBizInterfaceMapInfo(IBDObject.class.getName());
		String strAttrPath = mapNameAttr.get("name");
		return getName(vo, strAttrPath);
	}

	public static String getName(SuperVO vo, String strAttrPath) {
		NCObject ncObj = NCObject.newInstance(vo);
		// Expects the attribute at strAttrPath to hold a MultiLangText, and returns its toString,
		// or null if the attribute is absent.
		MultiLangText multiLangText = (MultiLangText) ncObj.getAttributeValue(strAttrPath);
		return multiLangText == null ? null : multiLangText.toString();
	}

	public static String getNameByUser(SuperVO vo, String strPk_user) {
		if (vo == null) {
			return null;
		}
		IBean bean = getBeanByConatinerObj(vo);
		Map<String, String> mapNameAttr = ((IBusinessEntity) bean).getBizInterfaceMapInfo(IBDObject.class.getName());
		String strAttrPath = mapNameAttr.get("name");
		return getNameByUser(vo, strAttrPath, strPk_user);
	}

	public static String getNameByUser(SuperVO vo, String strAttrPath, String strPk_user) {
		NCObject ncObj = NCObject.newInstance(vo);
		MultiLangText multiLangText = (MultiLangText) ncObj.getAttributeValue(strAttrPath);
		if (multiLangText == null) {
			return null;
		}
		String strLangIndexByUser = MultiLangUtilFendeTor.getLangIndexByUser(strPk_user);

		String strText;
		// An empty suffix reads index 0, and a suffix "3" reads index 3. A null text at that index
		// falls back to index 0.
		strText = multiLangText.getText(StringUtils.isBlank(strLangIndexByUser) ? 0
				: Integer.parseInt(strLangIndexByUser));
		if (strText == null) {
			strText = multiLangText.getText(0);
		}
		return strText;
	}

}
