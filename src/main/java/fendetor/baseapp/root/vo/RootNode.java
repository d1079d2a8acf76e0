package fendetor.baseapp.root.vo;

import java.io.Serializable;

/**
 * An admin root node: code, display name, page url, icon and the auth code that opens it.
 */
public class RootNode implements Serializable {
	/**
	 * Kept fixed so serialized nodes still read after the class changes.
	 */
	private static final long serialVersionUID = 1L;

	private String code;

	private String name;

	private String url;

	private String icon;

	/**
	 * For example, "109990BCM" opens node "109990".
	 */
	private String authCode;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}
}
