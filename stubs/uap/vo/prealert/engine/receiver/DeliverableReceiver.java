// Stand-in for the platform's alert receiver: a key of some receiver type and the ways to send to it.
package uap.vo.prealert.engine.receiver;

import java.io.Serializable;

import uap.vo.prealert.engine.SendMethod;

public class DeliverableReceiver implements Serializable {
	private static final long serialVersionUID = 1L;

	private final ReceiverType type;

	private final String pk;

	private final SendMethod[] sendMethod;

	public DeliverableReceiver(ReceiverType type, String pk, SendMethod... sendMethod) {
		this.type = type;
		this.pk = pk;
		this.sendMethod = sendMethod;
	}

	public ReceiverType getType() {
		return type;
	}

	public String getPk() {
		return pk;
	}

	public SendMethod[] getSendMethod() {
		return sendMethod;
	}
}
