// Stand-in for the platform's alert send method (message center, email, phone, ...).
package uap.vo.prealert.engine;

import java.io.Serializable;

public class SendMethod implements Serializable {
	private static final long serialVersionUID = 1L;

	private final int id;

	private final String name;

	public SendMethod(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
