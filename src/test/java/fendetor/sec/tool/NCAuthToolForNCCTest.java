/*
 * Tests NCAuthToolForNCC, which packs a client signature as Base64 of a DataOutput-style stream:
 * the provider name as UTF, a second UTF field, then the raw signature bytes. signForNC picks the
 * provider from the user's isca flag in sm_user, "ncsoft" for N and "busica" for Y.
 * reSignForDefault signs the given text again for an "ncsoft" package and returns null for a
 * "busica" one. The class setup clears and inserts two users, one of each kind, and the cleanup
 * removes every cuserid starting with "i7ca".
 */
package fendetor.sec.tool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fendetor.security.impl.SoftSigner;
import fendetor.security.impl.SoftVerify;
import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.security.itf.SignContext;

class NCAuthToolForNCCTest {

	/**
	 * Both the client signature and the re-signing use this text, so verifying it against the new
	 * signature must succeed.
	 */
	private static final String TEXT = "<approve bill='B7'/>";

	@BeforeAll
	static void users() throws Exception {
		// Leftover rows from an earlier run are removed before inserting, so the inserts do not
		// repeat keys.
		cleanUp();
		insertUser("i7ca01", "causer01", "N");
		insertUser("i7ca02", "causer02", "Y");
	}

	@AfterAll
	static void cleanUp() throws Exception {
		new BaseDAO().executeUpdate("delete from sm_user where cuserid like 'i7ca%'");
	}

	private static void insertUser(String id, String code, String isca) throws Exception {
		SQLParameter param = new SQLParameter();
		param.addParam(id);
		param.addParam(code);
		param.addParam(isca);
		new BaseDAO().executeUpdate("insert into sm_user (cuserid, user_code, isca) values (?, ?, ?)", param);
	}

	/** The signature the client's soft signer sends, Base64 with a line break. */
	private static String clientSignature(String userCode) throws Exception {
		SoftSigner signer = new SoftSigner();
		signer.setContext(new SignContext(userCode));
		String encoded = Base64.getMimeEncoder().encodeToString(signer.signWithXML(TEXT));
		// A CRLF is placed after the 20th character, so signForNC must decode input that contains
		// a line break; the test decodes it with the MIME decoder for the same reason.
		return encoded.substring(0, 20) + "\r\n" + encoded.substring(20);
	}

	private static DataInputStream open(String packed) {
		// The packed string itself is plain Base64 without line breaks, so the basic decoder is
		// used.
		return new DataInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(packed)));
	}

	@Test
	void signsForTheDefaultEntryAndSignsAgain() throws Exception {
		String signStr = clientSignature("causer01");
		String packed = NCAuthToolForNCC.signForNC(signStr, "i7ca01", "causer01");
		DataInputStream in = open(packed);
		assertEquals("ncsoft", in.readUTF());
		// For the soft provider, the field after the provider name is the user code.
		assertEquals("causer01", in.readUTF());
		// Everything after the two UTF fields is the client signature, unchanged.
		assertArrayEquals(Base64.getMimeDecoder().decode(signStr), in.readAllBytes());

		in = open(NCAuthToolForNCC.reSignForDefault(packed, TEXT));
		assertEquals("ncsoft", in.readUTF());
		String certSN = in.readUTF();
		// The re-signed package carries a cert SN, and SoftVerify accepts it with 201 for the same
		// text.
		assertEquals(201, new SoftVerify().verifyWithXML(certSN, TEXT, in.readAllBytes()));
	}

	@Test
	void caUserSignsWithTheBusinessProviderWhichIsNotSignedAgain() throws Exception {
		String packed = NCAuthToolForNCC.signForNC(clientSignature("causer02"), "i7ca02", "causer02");
		assertEquals("busica", open(packed).readUTF());
		// A "busica" package is not signed again, so the result is null.
		assertNull(NCAuthToolForNCC.reSignForDefault(packed, TEXT));
	}
}
