/*
 * Extends the alert registry record with display fields and a converter that copies a plain
 * AlertregistryVO into a new instance. The converter copies every named attribute, then fills the
 * method description and task-type label and overwrites the alert name.
 */
package fendetor.pubitf.baseapp.prealertbase;

import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.pa.AlertregistryVO;

public class AlertRegistryVO4Cloud extends AlertregistryVO {

	private static final long serialVersionUID = -5148104630134069205L;

	private String alertMethodDesc;

	private String taskType;

	private String orgunit;

	public String getOrgunit() {
		return orgunit;
	}

	public void setOrgunit(String orgunit) {
		this.orgunit = orgunit;
	}

	/**
	 * Uses nothing from this instance; it builds and returns a fresh object.
	 */
	public AlertRegistryVO4Cloud getAlertRegistryVO4Cloud(AlertregistryVO ncvo) {
		AlertRegistryVO4Cloud alertVO4ncc = new AlertRegistryVO4Cloud();
		String[] attrs = ncvo.getAttributeNames();
		for (String attr : attrs) {
			alertVO4ncc.setAttributeValue(attr, ncvo.getAttributeValue(attr));
		}
		// A null alert method yields an empty string rather than null.
		String alertMethodDesc = null == ncvo.getAlertMethod() ? "" : ncvo.getAlertMethod().toString();
		alertVO4ncc.setAlertMethodDesc(alertMethodDesc);
		if (ncvo.getAlertTypeVo() != null) {
			String nameRid = ncvo.getAlertTypeVo().getName_resid();
			// The translated label from the prealerttype resource is used when a resource ID
			// exists, else the stored type name; with no alert type VO the task type stays null.
			String taskType = nameRid == null ? ncvo.getAlertTypeVo().getType_name()
					: NCLangRes4VoTransl.getNCLangRes().getStrByID("prealerttype", nameRid);
			alertVO4ncc.setTaskType(taskType);
		}

		alertVO4ncc.setAlertname(ncvo.getMultiLangAlertname());
		return alertVO4ncc;
	}

	public String getPk_alertregistry() {
		return this.getPrimaryKey();
	}

	public void setPk_alertregistry(String pk_alertregistry) {
		this.setPrimaryKey(pk_alertregistry);
	}

	public String getAlertMethodDesc() {
		return alertMethodDesc;
	}

	public void setAlertMethodDesc(String alertMethodDesc) {
		this.alertMethodDesc = alertMethodDesc;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}
}
