// Stand-in for the platform's CA authenticator: packs sign results; its soft provider signs through SoftSigner.
package nc.security;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Base64;

import fendetor.security.impl.SoftSigner;
import nc.security.itf.SignContext;

public class NCAuthenticator {

	private final String providerID;

	private final String certSN;

	NCAuthenticator(String providerID, String certSN) {
		this.providerID = providerID;
		this.certSN = certSN;
	}

	/** Packs a signature with the provider of the CA entry and the certificate number: writeUTF, writeUTF, bytes; Base64. */
	public static String dealWithSignResult(byte[] signature, String certSN, String entryID) throws IOException {
		return pack(NCAuthenticatorFactory.getCARegisterCenter().getProviderID(entryID), certSN, signature);
	}

	/** Signs the text as the certificate's user; only the soft provider signs on the server. */
	public String sign(String plainText) throws Exception {
		if (!CARegisterCenter.SOFT_PROVIDER_ID.equals(providerID))
			throw new SecurityException("provider " + providerID + " signs on the client only");
		SoftSigner signer = new SoftSigner();
		signer.setContext(new SignContext(certSN));
		return pack(providerID, certSN, signer.signWithXML(plainText));
	}

	private static String pack(String providerID, String certSN, byte[] signature) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(providerID);
		out.writeUTF(certSN);
		out.write(signature);
		out.flush();
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}
}
