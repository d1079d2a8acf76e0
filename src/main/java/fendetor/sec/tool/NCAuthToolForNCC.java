/*
 * Works with CA signatures. signForNC chooses a CA provider from the user's record and hands the
 * decoded signature to NCAuthenticator. reSignForDefault reads an entry header from a signature
 * and signs the given text again when the entry and the default entry match fixed values.
 */
package fendetor.sec.tool;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.NCLocator;
import nc.security.NCAuthenticator;
import nc.security.NCAuthenticatorFactory;
import nc.security.bs.itf.IAuthenticatorService;
import nc.vo.sm.UserVO;

import java.util.Base64;

public class NCAuthToolForNCC {
	public static String signForNC(String signStr, String pk_user, String sn)
			throws Exception {
		BaseDAO dao = new BaseDAO();
		UserVO vo = (UserVO) dao.retrieveByPK(UserVO.class, pk_user);
		IAuthenticatorService service = NCLocator
				.getInstance().lookup(IAuthenticatorService.class);
		String providerID = service.getCARegisterCenter().getDefaultCAEntryID();
		// A user whose isca flag is true switches from the default CA entry to the business
		// provider; a null flag keeps the default.
		if ((vo.getIsca() != null) && (vo.getIsca().booleanValue())) {
			providerID = service.getCARegisterCenter().getBusiProviderID();
		}
		// The MIME decoder accepts line breaks inside the Base64 text, which the basic decoder
		// would reject.
		byte[] decodeBuffer = Base64.getMimeDecoder().decode(signStr);
		return NCAuthenticator.dealWithSignResult(
				decodeBuffer, sn, providerID);
	}

	public static String reSignForDefault(String signStr, String originText) throws Exception {
		byte[] signBytes = Base64.getMimeDecoder().decode(signStr);
		DataInputStream dis = null;
		ByteArrayInputStream bais = new ByteArrayInputStream(signBytes);
		dis = new DataInputStream(bais);
		// The decoded bytes must begin with strings written by DataOutputStream.writeUTF: an entry
		// ID, then, for the "ncsoft" entry, a certificate SN.
		String entryID = dis.readUTF();
		if ("ncsoft".equals(entryID)) {
			String certSN = dis.readUTF();
			if ("NCC".equals(NCAuthenticatorFactory.getCARegisterCenter().getDefaultCAEntryID())) {
				NCAuthenticator auth = NCAuthenticatorFactory.getBusiAuthenticator(certSN);
				return auth.sign(originText);
			}
		}
		// Any other entry ID or default entry returns null instead of throwing.
		return null;
	}
}
