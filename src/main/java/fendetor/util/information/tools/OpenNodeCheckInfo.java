/*
 * Formats the fields of a LicCheckResult into localized, line-separated text for reporting a
 * license check when a node is opened. Each line is a resource-bundle label from "sfbase" followed
 * by one result value.
 */
package fendetor.util.information.tools;

import nc.bs.ml.NCLangResOnserver;
import nc.login.vo.LicCheckResult;

/**
 * 打开节点时的许可校验信息
 */
public class OpenNodeCheckInfo {

	public final static String BASECHKKEY = "success";

	public final static String BASECHFAILKEY = "fail";
	/**
	 * 获取详细信息
	 */
	public static String getDetailMsg(LicCheckResult result) {
		// Six lines in fixed order: own module, licensed module, module license, module license
		// used, platform license, platform license used; each ends with \r\n.
		StringBuilder sb = new StringBuilder();
		sb.append(
				NCLangResOnserver.getInstance().getStrByID("sfbase", "FuncletWindowEngine-0000"))
				.append(result.getOwnModule()).append("\r\n");
		sb.append(
				NCLangResOnserver.getInstance().getStrByID("sfbase", "FuncletWindowEngine-0001"))
				.append(result.getLicModule()).append("\r\n");
		sb.append(
				NCLangResOnserver.getInstance().getStrByID("sfbase", "FuncletWindowEngine-0002"))
				.append(result.getModuleLic()).append("\r\n");
		sb.append(
				NCLangResOnserver.getInstance().getStrByID("sfbase", "FuncletWindowEngine-0003"))
				.append(result.getModuleLicUsed()).append("\r\n");
		sb.append(
				NCLangResOnserver.getInstance().getStrByID("sfbase", "FuncletWindowEngine-0004"))
				.append(result.getPlatformLic()).append("\r\n");
		sb.append(
				NCLangResOnserver.getInstance().getStrByID("sfbase", "FuncletWindowEngine-0005"))
				.append(result.getPlatformLicUsed()).append("\r\n");
		return sb.toString();
	}

	/**
	 * 获取详细信息
	 */
	public static String getWidgetDeMsg(LicCheckResult result) {
		// Only two entries, each preceded by ";", giving the shape
		// ";<label>licModule\r\n;<label>moduleLic\r\n".
		StringBuilder sb = new StringBuilder();
		sb.append(";");
		sb.append(
				NCLangResOnserver.getInstance().getStrByID("sfbase", "FuncletWindowEngine-0001"))
				.append(result.getLicModule()).append("\r\n");
		sb.append(";");
		sb.append(
				NCLangResOnserver.getInstance().getStrByID("sfbase", "FuncletWindowEngine-0002"))
				.append(result.getModuleLic()).append("\r\n");
		return sb.toString();
	}

}
