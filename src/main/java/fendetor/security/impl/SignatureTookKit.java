package fendetor.security.impl;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keyed digest for the soft signer: signing and verifying derive the same key from the seed, so a
 * signature is an HMAC of the plain text that verification computes again and compares.
 */
public class SignatureTookKit {

	private static final String ALGORITHM = "HmacSHA256";

	public static byte[] digestSign(byte[] seed, byte[] plainText) throws Exception {
		Mac mac = Mac.getInstance(ALGORITHM);
		// The seed is used as it is as the HMAC key; signing and verifying must pass the same
		// seed.
		mac.init(new SecretKeySpec(seed, ALGORITHM));
		return mac.doFinal(plainText);
	}

	public static boolean digestVerify(byte[] seed, byte[] plainText, byte[] signature) throws Exception {
		// isEqual compares without stopping early; a null signature fails before anything is
		// computed.
		return signature != null && MessageDigest.isEqual(digestSign(seed, plainText), signature);
	}
}
