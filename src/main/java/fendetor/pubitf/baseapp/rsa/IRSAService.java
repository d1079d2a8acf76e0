/*
 * Declares RSA operations on strings. The five deprecated members cover key lookup, hex encoding
 * and string encryption and decryption. The four remaining ones return the default modulus and
 * public exponent as strings and encrypt or decrypt under the ForNewPadding variant.
 */
package fendetor.pubitf.baseapp.rsa;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

public interface IRSAService {
	@Deprecated
	public RSAPublicKey getDefaultPublicKey();
	@Deprecated
	public String decryptStringByJs(String pwdStr);
	@Deprecated
	public String encodeHex(BigInteger b);
	@Deprecated
	public String encryptString(String pwdStr);
	@Deprecated
	public String decryptString(String pwdStr);

	public String getDefaultModulus();

	public String getDefaultPublicExponent();

	public String encryptStringForNewPadding(String pwdStr);

	public String decryptStringForNewPadding(String pwdStr);
}
