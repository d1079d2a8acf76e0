// Stand-in for the platform's user-defined item: the name an org gives a bean's spare attribute.
package nc.vo.bd.userdefrule;

import java.io.Serializable;

public class UserdefitemVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String propertyname;

	private String showname;

	public String getPropertyname() {
		return propertyname;
	}

	public void setPropertyname(String propertyname) {
		this.propertyname = propertyname;
	}

	public String getShowname() {
		return showname;
	}

	public void setShowname(String showname) {
		this.showname = showname;
	}
}
