// Stand-in for the platform's alert receiver type (user, role, post, ..., self-defined).
package uap.vo.prealert.engine.receiver;

import java.io.Serializable;

public class ReceiverType implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Integer id;

	private final String name;

	public ReceiverType(Integer id, String name) {
		this.id = id;
		this.name = name;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
