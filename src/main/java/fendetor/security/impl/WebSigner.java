/*
 * Reports the string "inner" as its control name and returns null from each of its four JS-method
 * getters: sign, password check, certificate SN and user identifier.
 */
package fendetor.security.impl;

import nc.security.itf.AbstractWebSigner;

public class WebSigner extends AbstractWebSigner {

	public String getActivXObjectString() {
		return "inner";
	}

	@Override
	public String getSignJSMethod() {
		return null;
	}

	@Override
	public String getCheckPassWordJSMethod() {
		return null;
	}

	@Override
	public String getCertSNJSMethod() {
		return null;
	}

	@Override
	public String getNCUserIdentifierJSMethod() {
		return null;
	}

}
