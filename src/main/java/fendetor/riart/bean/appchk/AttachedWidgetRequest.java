/*
 * Serializable request object for one widget of the open-node check, without fields.
 */
package fendetor.riart.bean.appchk;

import java.io.Serializable;

/**
 * 统一开放节点的校验，一个Widget的Request对象
 */
public class AttachedWidgetRequest implements Serializable {
	private static final long serialVersionUID = 1L;
}
