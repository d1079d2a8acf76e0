// Stand-in for the platform's alert type VO.
package nc.vo.pub.pa;

import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.SuperVO;

public class AlerttypeVO extends SuperVO {
	private static final long serialVersionUID = 1L;

	private String pk_alerttype;

	private String type_name;

	private String name_resid;

	private String description;

	private String descrip_resid;

	private Integer tasktype;

	private String belong_system;

	private String busi_plugin;

	/** The localized text of a task type (0 alert, 1 background task). */
	public static String i18nType(int type) {
		return NCLangRes4VoTransl.getNCLangRes().getStrByID("prealerttype", "tasktype" + type);
	}

	@Override
	public String getPKFieldName() {
		return "pk_alerttype";
	}

	public String getPk_alerttype() {
		return pk_alerttype;
	}

	public void setPk_alerttype(String pk_alerttype) {
		this.pk_alerttype = pk_alerttype;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getName_resid() {
		return name_resid;
	}

	public void setName_resid(String name_resid) {
		this.name_resid = name_resid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescrip_resid() {
		return descrip_resid;
	}

	public void setDescrip_resid(String descrip_resid) {
		this.descrip_resid = descrip_resid;
	}

	public Integer getTasktype() {
		return tasktype;
	}

	public void setTasktype(Integer tasktype) {
		this.tasktype = tasktype;
	}

	public String getBelong_system() {
		return belong_system;
	}

	public void setBelong_system(String belong_system) {
		this.belong_system = belong_system;
	}

	public String getBusi_plugin() {
		return busi_plugin;
	}

	public void setBusi_plugin(String busi_plugin) {
		this.busi_plugin = busi_plugin;
	}
}
