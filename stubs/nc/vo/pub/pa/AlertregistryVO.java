// Stand-in for the platform's alert registration VO, with its name in up to three languages.
package nc.vo.pub.pa;

import nc.vo.ml.MultiLangUtil;
import nc.vo.pub.SuperVO;

public class AlertregistryVO extends SuperVO {
	private static final long serialVersionUID = 1L;

	private String pk_alertregistry;

	private String alertname;

	private String alertname2;

	private String alertname3;

	private String pk_alerttype;

	private Integer alertMethod;

	private AlerttypeVO alertTypeVo;

	@Override
	public String getPKFieldName() {
		return "pk_alertregistry";
	}

	@Override
	public String getPrimaryKey() {
		return pk_alertregistry;
	}

	@Override
	public void setPrimaryKey(String key) {
		this.pk_alertregistry = key;
	}

	/** The name in the session's language, else the first language's name. */
	public String getMultiLangAlertname() {
		Object name = getAttributeValue("alertname" + MultiLangUtil.getCurrentLangSeqSuffix());
		return name == null || name.toString().trim().isEmpty() ? alertname : name.toString();
	}

	public String getPk_alertregistry() {
		return pk_alertregistry;
	}

	public void setPk_alertregistry(String pk_alertregistry) {
		this.pk_alertregistry = pk_alertregistry;
	}

	public String getAlertname() {
		return alertname;
	}

	public void setAlertname(String alertname) {
		this.alertname = alertname;
	}

	public String getAlertname2() {
		return alertname2;
	}

	public void setAlertname2(String alertname2) {
		this.alertname2 = alertname2;
	}

	public String getAlertname3() {
		return alertname3;
	}

	public void setAlertname3(String alertname3) {
		this.alertname3 = alertname3;
	}

	public String getPk_alerttype() {
		return pk_alerttype;
	}

	public void setPk_alerttype(String pk_alerttype) {
		this.pk_alerttype = pk_alerttype;
	}

	public Integer getAlertMethod() {
		return alertMethod;
	}

	public void setAlertMethod(Integer alertMethod) {
		this.alertMethod = alertMethod;
	}

	public AlerttypeVO getAlertTypeVo() {
		return alertTypeVo;
	}

	public void setAlertTypeVo(AlerttypeVO alertTypeVo) {
		this.alertTypeVo = alertTypeVo;
	}
}
