/*
 * Serializable response object of the open-node check, holding no fields.
 */
package fendetor.riart.bean.appchk;

import java.io.Serializable;

/**
 * 统一开放节点的校验，Response对象
 */
public class AttachedResponse implements Serializable {
	private static final long serialVersionUID = 1L;
}
