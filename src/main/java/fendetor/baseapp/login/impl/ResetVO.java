package fendetor.baseapp.login.impl;

import java.io.Serializable;

/**
 * The forgotten-password page configuration, kept in the cache under RedisKeyConstant.baseapp_ResetPswIns_m_ht.
 */
public class ResetVO implements Serializable {
	/**
	 * Kept fixed so serialized copies in the cache still read after the class changes.
	 */
	private static final long serialVersionUID = 1L;
}
