// Stand-in for the platform's business event base: keeps the event's source and type.
package nc.bs.businessevent;

import java.io.Serializable;

public abstract class AbstractBusinessEvent implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String sourceID;

	private final String eventType;

	public AbstractBusinessEvent(String sourceID, String eventType) {
		this.sourceID = sourceID;
		this.eventType = eventType;
	}

	public String getSourceID() {
		return sourceID;
	}

	public String getEventType() {
		return eventType;
	}

	public abstract Object getUserObject();
}
