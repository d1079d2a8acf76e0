// Stand-in for the platform's resource bundle reader: no bundle ships, so it answers with the default text, else the resource id.
package nc.vo.ml;

public class NCLangRes {

	static final NCLangRes INSTANCE = new NCLangRes();

	public String getStrByID(String productID, String resID) {
		return resID;
	}

	public String getStrByID(String productID, String resID, String path, String[] values) {
		return resID;
	}

	public String getStrByID(String productID, String[] resIDs) {
		return resIDs == null ? null : String.join("", resIDs);
	}

	public String getString(String productID, String defaultText, String resID) {
		return defaultText != null ? defaultText : resID;
	}
}
