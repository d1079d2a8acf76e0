// Stand-in for the platform's language helper.
package nc.vo.ml;

public class MultiLangUtil {

	public static int getCurrentLangSeq() {
		return MultiLangContext.getInstance().getCurrentLangSeq();
	}

	/** "" for the first language, else the sequence, as name columns are suffixed. */
	public static String getCurrentLangSeqSuffix() {
		int seq = getCurrentLangSeq();
		return seq <= 1 ? "" : String.valueOf(seq);
	}
}
