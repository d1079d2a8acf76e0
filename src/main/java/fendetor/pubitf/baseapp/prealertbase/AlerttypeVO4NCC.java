/*
 * Wraps a plain AlerttypeVO and exposes its fields through getters, translating the type name and
 * description from the prealerttype resource when resource IDs are set.
 */
package fendetor.pubitf.baseapp.prealertbase;

import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.pa.AlerttypeVO;

public class AlerttypeVO4NCC extends AlerttypeVO {

	/**
	 * Defaults to an empty AlerttypeVO so getters on a no-arg instance read null fields instead of
	 * a null wrapped object.
	 */
	private AlerttypeVO alerttype = new AlerttypeVO();

	public AlerttypeVO4NCC() {

	}

	public AlerttypeVO4NCC(AlerttypeVO alerttype) {
		this.alerttype = alerttype;
	}

	public String getType_name() {
		return alerttype.getName_resid() != null
				? NCLangRes4VoTransl.getNCLangRes().getStrByID("prealerttype", alerttype.getName_resid().trim())
				: alerttype.getType_name();
	}

	public String getDescription() {
		return alerttype.getDescrip_resid() != null
				? NCLangRes4VoTransl.getNCLangRes().getStrByID("prealerttype", alerttype.getDescrip_resid().trim())
				: alerttype.getDescription();
	}

	private String tasktype_desc;

	public String getTasktype_desc() {
		Integer iType = alerttype.getTasktype();
		// A null or zero task type maps to label 0, and any other value maps to label 1.
		if (iType == null || iType == 0)
			return AlerttypeVO.i18nType(0);
		return AlerttypeVO.i18nType(1);
	}

	public void setTasktype_desc(String tasktype_desc) {
		this.tasktype_desc = tasktype_desc;
	}

	public String getBelong_system() {
		return alerttype.getBelong_system();
	}

	public String getBusi_plugin() {
		return alerttype.getBusi_plugin();
	}

	public String getPk_alerttype() {
		return alerttype.getPk_alerttype();
	}

}
