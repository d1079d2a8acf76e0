/*
 * Tests the redis-backed log store and redis key constants. A log entry is stored in one shared
 * redis map under a key made from the app code system property, the caller name and a timestamp.
 * Keys built from constants must reach the same maps as keys built from their names.
 */
package fendetor.pub.baseapp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fendetor.baseapp.login.impl.ResetVO;
import fendetor.baseapp.redis.rediskey.RedisKeyConstant;
import nc.bs.framework.redis.Domains;
import nc.bs.framework.redis.Key;
import nc.bs.framework.redis.collections.adapter.MapAdapter;

class Log4MicServiceTest {

	@AfterEach
	void clearSetting() {
		// Removes app.code so the key prefix does not leak into other tests.
		System.clearProperty("app.code");
	}

	@Test
	void logIsStoredUnderAppCodeClassAndTimestamp() {
		System.setProperty("app.code", "mictest");
		Log4MicService.getInstance().writerLog("node opened", "x.Caller");
		Map<String, String> store = new MapAdapter<>(Domains.RIA, Key.build("baseapp:log4MicService_map"));
		String key = store.keySet().stream().filter(k -> k.startsWith("mictestx.Caller")).findFirst().orElse(null);
		assertNotNull(key);
		// The key is the app code, then the caller name, then exactly 14 digits.
		assertTrue(key.matches("mictestx\\.Caller\\d{14}"));
		assertEquals("node opened", store.get(key));
	}

	@Test
	void redisKeysBuild() {
		// The constant and Key.build("baseapp:m_ht") must address the same map, so a value written
		// through one is read through the other.
		Map<String, ResetVO> byConstant = new MapAdapter<>(Domains.RIA, RedisKeyConstant.baseapp_ResetPswIns_m_ht);
		ResetVO reset = new ResetVO();
		byConstant.put("reset1", reset);
		assertEquals(reset, new MapAdapter<String, ResetVO>(Domains.RIA, Key.build("baseapp:m_ht")).get("reset1"));
		assertEquals("baseapp:nccregInfo", RedisKeyConstant.baseapp_NCCSSORegisterCenter_regInfoMap.getName());
	}
}
