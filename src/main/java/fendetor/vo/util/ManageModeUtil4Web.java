/*
 * Decides whether a base-data object may be maintained from a node of a given control mode by
 * comparing the object's pk_org with the mode's scope. manageable adapts the object through an
 * IBDObjectAdapterFactory, and getDisManageableMsg gives the matching localized refusal text.
 */
package fendetor.vo.util;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import nc.bs.logging.Logger;
import nc.vo.bd.meta.BDObjectAdpaterFactory;
import nc.vo.bd.meta.IBDObject;
import nc.vo.bd.meta.IBDObjectAdapterFactory;
import nc.vo.bd.pub.NODE_TYPE;
import nc.vo.ml.NCLangRes4VoTransl;

public class ManageModeUtil4Web {
	public static final Color NE_BG_COLOR = new Color(15528956);

	/**
	 * Shared default factory that the four-argument overload of manageable passes on.
	 */
	private static IBDObjectAdapterFactory factory = new BDObjectAdpaterFactory();

	public static boolean manageable(Object obj, NODE_TYPE node_type, String pk_group, String[] pk_orgs,
			IBDObjectAdapterFactory factory) {
		boolean result = false;
		// The object is adapted and its pk_org read before node_type is checked, so this happens
		// even when node_type is null.
		IBDObject bo = factory.createBDObject(obj);
		String pk_org = (String) bo.getPk_org();

		// With no control mode configured the check is skipped and access is granted.
		if (node_type == null) {
			Logger.debug("该档案未配置管控模式，无法进行校验");
			return true;
		}

		if (node_type == NODE_TYPE.GLOBE_NODE) {
			if (pk_org != null && pk_org.equals("GLOBLE00000000000000")) {
				Logger.debug("全局节点能维护全局的数据");
				result = true;
			}
		} else if (node_type == NODE_TYPE.GROUP_NODE) {
			// GROUP_NODE allows only data whose pk_org equals the login group; a null pk_org is
			// refused.
			if (pk_org != null && pk_org.equals(pk_group)) {
				Logger.debug("集团节点能维护当前登录集团的数据");
				result = true;
			}
		} else if (node_type == NODE_TYPE.ORG_NODE) {
			// ORG_NODE needs a non-null pk_orgs array. For example, pk_orgs {"A","B"} and pk_org
			// "B" gives true. Any other node type leaves result false.
			Set<String> orgs = new HashSet<String>();
			orgs.addAll(Arrays.asList(pk_orgs));
			if (pk_org != null && orgs.contains(pk_org)) {
				Logger.debug("组织节点能维护当前节点有权限组织的数据");
				result = true;
			}
		}
		Logger.debug("节点属性为:" + node_type + " 的节点" + (result ? "能" : "不能") + "维护数据所属组织为 " + pk_org + " 的数据");
		return result;
	}

	public static boolean manageable(Object obj, NODE_TYPE node_type, String pk_group, String[] pk_orgs) {
		return manageable(obj, node_type, pk_group, pk_orgs, factory);
	}

	/**
	 * 返回无权限维护提示信息
	 * 
	 * @param node_type
	 * @return
	 */
	public static String getDisManageableMsg(NODE_TYPE node_type) {
		// Stays null for node types other than the three handled.
		String message = null;
		if (node_type == NODE_TYPE.GLOBE_NODE) {
			message = NCLangRes4VoTransl.getNCLangRes().getStrByID("10100bma", "2bma-000012");
		} else if (node_type == NODE_TYPE.GROUP_NODE) {
			message = NCLangRes4VoTransl.getNCLangRes().getStrByID("10100bma", "2bma-000013");
		} else if (node_type == NODE_TYPE.ORG_NODE) {
			message = NCLangRes4VoTransl.getNCLangRes().getStrByID("10100bma", "2bma-000014");
		}
		return message;
	}
}
