// Stand-in for the platform's resource access point.
package nc.vo.ml;

public class NCLangRes4VoTransl {

	public static NCLangRes getNCLangRes() {
		return NCLangRes.INSTANCE;
	}
}
