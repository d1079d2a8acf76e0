// Stand-in for the platform's server-side resource reader: answers with the default text, else the resource id.
package nc.bs.ml;

import nc.vo.ml.NCLangRes4VoTransl;

public class NCLangResOnserver {

	private static final NCLangResOnserver INSTANCE = new NCLangResOnserver();

	public static NCLangResOnserver getInstance() {
		return INSTANCE;
	}

	public String getStrByID(String productID, String resID) {
		return NCLangRes4VoTransl.getNCLangRes().getStrByID(productID, resID);
	}

	public String getString(String productID, String defaultText, String resID) {
		return NCLangRes4VoTransl.getNCLangRes().getString(productID, defaultText, resID);
	}
}
