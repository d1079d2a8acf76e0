/*
 * Signs bytes using a key seed taken from the context user's code. It reports that same code as
 * both the certificate SN and the user identifier. The USB-key checks all return true without
 * using any device.
 */
package fendetor.security.impl;

import nc.security.itf.AbstractSigner;

public class SoftSigner extends AbstractSigner {
	
	public byte[] sign(byte[] plainText) throws Exception {

		// 加签和解签的明文密钥是相同的，用户编码作为密钥种子
		String userid = this.getContext().getUserCode();
		byte[] seed = userid.getBytes("UTF-8");

		return SignatureTookKit.digestSign(seed, plainText);
	}

	/**
	 * 对XML字符串进行签名
	 */
	public byte[] signWithXML(String xmlStr) throws Exception {
		// The XML string is encoded as UTF-8, the same encoding SoftVerify.verifyWithXML uses, so
		// both sides work on identical bytes.
		byte[] bytes = xmlStr.getBytes("UTF-8");
		return sign(bytes);
	}

	/**
	 * 获得证书序列号
	 */
	public String getCertSN() {
		return this.getContext().getUserCode();
	}

	/**
	 * 获得证书中的上下文NC用户标识
	 */
	public String getNCUserIdentifier() {
		return this.getContext().getUserCode();
	}

	public boolean isUsbKeyExist() {
		return true;
	}

	public boolean hasLoginOn() {
		return true;
	}

	public boolean loginUsbkey(char[] password) {
		return true;
	}

}
