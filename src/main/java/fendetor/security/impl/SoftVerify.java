/*
 * Checks a signature using a seed made from the UTF-8 bytes of the certificate SN, the same way
 * SoftSigner builds its seed. It maps the boolean result of SignatureTookKit to an int status.
 */
package fendetor.security.impl;

import nc.security.itf.AbstractVerify;

public class SoftVerify extends AbstractVerify{


	public int verify(String certSN, byte[] plainText, byte[] signature) throws Exception {
		// 加签和解签的明文密钥是相同的，证书序列号即用户编码，作为密钥种子
		byte[] seed = certSN.getBytes("UTF-8");
		 
		boolean succ = SignatureTookKit.digestVerify(seed, plainText, signature); 
		if (succ)
			return 201;//验签成功
		else
			return 204; //验签失败			

	}
	
	
	/**
	 * 对XML字符串进行解签名
	 */
	public int verifyWithXML(String certSN, String xmlPlainStr, byte[] signature) throws Exception{
		byte[] plainBytes = xmlPlainStr.getBytes("UTF-8");
		return verify(certSN, 	plainBytes, 	signature);
	}



}
