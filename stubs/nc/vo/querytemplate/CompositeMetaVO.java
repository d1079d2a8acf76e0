// Stand-in for the platform's link between an active and a passive condition field.
package nc.vo.querytemplate;

import java.io.Serializable;

import nc.ui.querytemplate.meta.FilterMeta;

public class CompositeMetaVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String activeFieldCode;

	private String passiveFieldCode;

	private FilterMeta activeFiltermeta;

	private FilterMeta passiveFiltermeta;

	public String getActiveFieldCode() {
		return activeFieldCode;
	}

	public void setActiveFieldCode(String activeFieldCode) {
		this.activeFieldCode = activeFieldCode;
	}

	public String getPassiveFieldCode() {
		return passiveFieldCode;
	}

	public void setPassiveFieldCode(String passiveFieldCode) {
		this.passiveFieldCode = passiveFieldCode;
	}

	public void setActiveFiltermeta(FilterMeta activeFiltermeta) {
		this.activeFiltermeta = activeFiltermeta;
	}

	public void setPassiveFiltermeta(FilterMeta passiveFiltermeta) {
		this.passiveFiltermeta = passiveFiltermeta;
	}
}
