package fendetor.framework.querytemplate.candidate;

import static fendetor.framework.querytemplate.QTData.sql;
import static fendetor.framework.querytemplate.QTData.templateRows;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import nc.vo.querytemplate.QueryTempletData;
import nc.vo.querytemplate.QueryTempletTotalVOWithTS;

import fendetor.framework.web.querytemplet.TemplateInfo;

class QTCacheUtilTest {

	@Test
	void loadsTemplatesAndCachesKeyAndTimeStampedCopy() throws Exception {
		templateRows("qtcT1", "qtcF", null, "code;0;=;");
		sql("update qt_template set nodekey = 'n1', ts = '2024-03-05 10:00:00' where pk_query_templet = 'qtcT1'");

		TemplateInfo byId = new TemplateInfo();
		byId.setTemplateId("qtcT1");
		byId.setUserid("qtcU");
		QueryTempletData data = QTCacheUtil.getQTData(byId);
		assertEquals("code", data.getQueryTempletTotalVO().getConditionVOs()[0].getFieldCode());
		assertEquals("qtcT1", QTKeyIDCache.get("QT..qtcU.."));
		QueryTempletTotalVOWithTS cached = QTIDVOCache.get("qtcT1");
		assertEquals("2024-03-05 10:00:00", cached.getTs());
		assertNotSame(data.getQueryTempletTotalVO(), cached.getQueryTempletTotalVO());
		assertEquals("qtcT1", cached.getQueryTempletTotalVO().getTempletVO().getId());

		// without an id the template is found by function node and node key
		TemplateInfo byNode = new TemplateInfo();
		byNode.setPk_Org("qtcO");
		byNode.setFunNode("qtcF");
		byNode.setNodekey("n1");
		assertEquals("qtcT1", QTCacheUtil.getQTData(byNode).getQueryTempletTotalVO().getTempletVO().getId());
		assertEquals("qtcT1", QTKeyIDCache.get("QT.qtcO..qtcF.n1"));
		byNode.setNodekey("n2");
		assertNull(QTCacheUtil.getQTData(byNode));
		assertNull(QTKeyIDCache.get(byNode.getCEKey()));
	}
}
