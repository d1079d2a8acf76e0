// Stand-in for the platform's per-thread session, filled by the host at a request's start.
package nc.bs.framework.common;

import java.util.HashMap;
import java.util.Map;

public class InvocationInfoProxy {

	private static final InvocationInfoProxy INSTANCE = new InvocationInfoProxy();

	private static final ThreadLocal<Map<String, Object>> SESSION = ThreadLocal.withInitial(HashMap::new);

	public static InvocationInfoProxy getInstance() {
		return INSTANCE;
	}

	private String get(String key) {
		Object value = SESSION.get().get(key);
		return value == null ? null : value.toString();
	}

	public String getUserId() {
		return get("userId");
	}

	public void setUserId(String userId) {
		SESSION.get().put("userId", userId);
	}

	public String getGroupId() {
		return get("groupId");
	}

	public void setGroupId(String groupId) {
		SESSION.get().put("groupId", groupId);
	}

	public String getUserDataSource() {
		return get("userDataSource");
	}

	public void setUserDataSource(String dataSource) {
		SESSION.get().put("userDataSource", dataSource);
	}

	/** The business date-time the host set, else now. */
	public long getBizDateTime() {
		Object value = SESSION.get().get("bizDateTime");
		return value == null ? System.currentTimeMillis() : (Long) value;
	}

	public void setBizDateTime(long bizDateTime) {
		SESSION.get().put("bizDateTime", bizDateTime);
	}

	/** The client's time zone id, e.g. "GMT+08:00". */
	public String getTimeZone() {
		return get("timeZone");
	}

	public void setTimeZone(String timeZone) {
		SESSION.get().put("timeZone", timeZone);
	}

	public String getLangCode() {
		return get("langCode");
	}

	public void setLangCode(String langCode) {
		SESSION.get().put("langCode", langCode);
	}

	public String getCallId() {
		return get("callId");
	}

	public void setCallId(String callId) {
		SESSION.get().put("callId", callId);
	}

	public String getProperty(String key) {
		return get("property." + key);
	}

	public void setProperty(String key, String value) {
		SESSION.get().put("property." + key, value);
	}

	/** Ends the thread's session, as the host does when a request ends. */
	public void reset() {
		SESSION.remove();
	}
}
