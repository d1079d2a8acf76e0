/*
 * Holds one receiver entry for alert configuration: the receiver type, the reference enum with its
 * PK and code unpacked from it, a display name and an array of check flags. MessageReceiveVO reads
 * this to build its front-end row.
 */
package fendetor.pubitf.baseapp.prealertbase;

import nc.ui.pub.beans.constenum.DefaultConstEnum;

import uap.vo.prealert.engine.receiver.ReceiverType;

/**
 * 第一步配置参照接收人
 *
 */
public class MessageReceiveConfig {
	private ReceiverType type;
	private String refPK;
	private String refCode;
	private DefaultConstEnum constEnum;
	private String refName;
	private boolean[] checkValue;

	/**
	 * dce must be non-null and its value a String, or construction fails. refPK and refCode are
	 * read once here, so later setConstEnum calls leave them unchanged.
	 */
	public MessageReceiveConfig(ReceiverType type, DefaultConstEnum dce, String refname, boolean[] checkValue) {
		super();
		this.type = type;
		this.refPK = (String) dce.getValue();
		this.refCode = dce.getName();
		this.constEnum = dce;
		this.refName = refname;
		this.checkValue = checkValue;
	}

	public ReceiverType getType() {
		return type;
	}

	public void setType(ReceiverType type) {
		this.type = type;
	}

	public String getRefPK() {
		return refPK;
	}

	public void setRefPK(String refPK) {
		this.refPK = refPK;
	}

	public String getRefCode() {
		return refCode;
	}

	public void setRefCode(String refCode) {
		this.refCode = refCode;
	}

	public DefaultConstEnum getConstEnum() {
		return constEnum;
	}

	public void setConstEnum(DefaultConstEnum constEnum) {
		this.constEnum = constEnum;
	}

	public String getRefName() {
		return refName;
	}

	public void setRefName(String refName) {
		this.refName = refName;
	}

	public boolean[] getCheckValue() {
		return checkValue;
	}

	public void setCheckValue(boolean[] checkValue) {
		this.checkValue = checkValue;
	}
}
