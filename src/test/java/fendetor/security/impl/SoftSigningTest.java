/*
 * Checks that SoftSigner signs with the user code taken from its SignContext and that SoftVerify
 * accepts a matching signature. Verification returns 201 for a match and 204 for a changed text, a
 * different cert SN or an empty signature. The same signer is seen through several views: the XML
 * and byte signing calls agree, and the cert SN and the user identifier both equal the user code.
 * WebSigner is checked for its fixed ActiveX string and its null JS method.
 */
package fendetor.security.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import nc.security.itf.SignContext;

class SoftSigningTest {

	private static SoftSigner signer(String userCode) {
		SoftSigner signer = new SoftSigner();
		signer.setContext(new SignContext(userCode));
		return signer;
	}

	@Test
	void signsWithTheUserCodeAndVerifies() throws Exception {
		SoftSigner signer = signer("sign01");
		byte[] signature = signer.signWithXML("<bill>100</bill>");
		// Signing the XML text gives the same bytes as signing its UTF-8 encoding.
		assertArrayEquals(signature, signer.sign("<bill>100</bill>".getBytes(StandardCharsets.UTF_8)));
		assertEquals("sign01", signer.getCertSN());
		assertEquals("sign01", signer.getNCUserIdentifier());

		SoftVerify verify = new SoftVerify();
		// 201 is the code SoftVerify returns when the signature matches the text under that cert
		// SN.
		assertEquals(201, verify.verifyWithXML(signer.getCertSN(), "<bill>100</bill>", signature));

		WebSigner web = new WebSigner();
		assertEquals("inner", web.getActivXObjectString());
		assertNull(web.getSignJSMethod());
	}

	@Test
	void tamperedTextOrOtherSeedFails() throws Exception {
		byte[] signature = signer("sign01").signWithXML("<bill>100</bill>");
		SoftVerify verify = new SoftVerify();
		// Changing the signed text from 100 to 900 makes verification return 204.
		assertEquals(204, verify.verifyWithXML("sign01", "<bill>900</bill>", signature));
		// The same text checked under another user code's cert SN also gives 204.
		assertEquals(204, verify.verifyWithXML("sign02", "<bill>100</bill>", signature));
		// An empty signature gives 204 rather than an exception.
		assertEquals(204, verify.verify("sign01", "<bill>100</bill>".getBytes(StandardCharsets.UTF_8), new byte[0]));
	}
}
