/*
 * Tests QTCacheUtil.getQTData against template rows in the database: lookup by template id or by
 * org, function node and node key, the key-to-id cache and the id-to-VO cache with its time stamp.
 * It also checks that a cached answer stands while the template's ts is unchanged and is replaced
 * once ts changes.
 */
package fendetor.framework.querytemplate.candidate;

import static fendetor.framework.querytemplate.QTData.sql;
import static fendetor.framework.querytemplate.QTData.templateRows;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import nc.vo.querytemplate.QueryTempletData;
import nc.vo.querytemplate.QueryTempletTotalVOWithTS;

import fendetor.framework.web.querytemplet.TemplateInfo;

class QTCacheUtilTest {

	/**
	 * A lookup without template id, so getQTData must resolve it through org qtcO, node qtcF and
	 * the given node key.
	 */
	private static TemplateInfo byNode(String nodekey) {
		TemplateInfo info = new TemplateInfo();
		info.setPk_Org("qtcO");
		info.setFunNode("qtcF");
		info.setNodekey(nodekey);
		return info;
	}

	private static String firstField(TemplateInfo info) throws Exception {
		return QTCacheUtil.getQTData(info).getQueryTempletTotalVO().getConditionVOs()[0].getFieldCode();
	}

	@Test
	void loadsTemplatesAndCachesKeyAndTimeStampedCopy() throws Exception {
		templateRows("qtcT1", "qtcF", null, "code;0;=;");
		sql("update qt_template set nodekey = 'n1', ts = '2024-03-05 10:00:00' where pk_query_templet = 'qtcT1'");

		TemplateInfo byId = new TemplateInfo();
		byId.setTemplateId("qtcT1");
		byId.setUserid("qtcU");
		QueryTempletData data = QTCacheUtil.getQTData(byId);
		assertEquals("code", data.getQueryTempletTotalVO().getConditionVOs()[0].getFieldCode());
		// The id lookup's key holds the user qtcU with its other slots empty, unlike the node-key
		// form "QT.qtcO..qtcF.n1".
		assertEquals("qtcT1", QTKeyIDCache.get("QT..qtcU.."));
		QueryTempletTotalVOWithTS cached = QTIDVOCache.get("qtcT1");
		assertEquals("2024-03-05 10:00:00", cached.getTs());
		// The cached total is a different object from the one returned to the caller.
		assertNotSame(data.getQueryTempletTotalVO(), cached.getQueryTempletTotalVO());
		assertEquals("qtcT1", cached.getQueryTempletTotalVO().getTempletVO().getId());

		// without an id the template is found by function node and node key
		assertEquals("code", firstField(byNode("n1")));
		assertEquals("qtcT1", QTKeyIDCache.get("QT.qtcO..qtcF.n1"));
		// An unknown node key gives null and leaves no entry in the key cache.
		assertNull(QTCacheUtil.getQTData(byNode("n2")));
		assertNull(QTKeyIDCache.get(byNode("n2").getCEKey()));

		// an unchanged time stamp answers from the cache, by id and by node key
		sql("update qt_condition set field_code = 'renamed' where pk_templet = 'qtcT1'");
		assertEquals("code", firstField(byId));
		assertEquals("code", firstField(byNode("n1")));
		// a changed one reloads and caches the new copy
		sql("update qt_template set ts = '2024-03-06 10:00:00' where pk_query_templet = 'qtcT1'");
		assertEquals("renamed", firstField(byNode("n1")));
		assertEquals("2024-03-06 10:00:00", QTIDVOCache.get("qtcT1").getTs());
		// The id lookup now answers renamed as well, matching the refreshed cache entry.
		assertEquals("renamed", firstField(byId));
	}
}
