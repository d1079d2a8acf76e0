/*
 * Checks the two texts built from a LicCheckResult: the detail text puts each of its six values on
 * its own CRLF-ended line after a message key, and the widget text keeps only the second and third
 * values, each led by a semicolon.
 */
package fendetor.util.information.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import nc.login.vo.LicCheckResult;

class OpenNodeCheckInfoTest {

	@Test
	void messagesReportTheResult() {
		LicCheckResult result = new LicCheckResult("uapbd", "uap", 10, 3, 100, 42);
		assertEquals("FuncletWindowEngine-0000uapbd\r\n" + "FuncletWindowEngine-0001uap\r\n"
				+ "FuncletWindowEngine-000210\r\n" + "FuncletWindowEngine-00033\r\n"
				+ "FuncletWindowEngine-0004100\r\n" + "FuncletWindowEngine-000542\r\n",
				OpenNodeCheckInfo.getDetailMsg(result));
		assertEquals(";FuncletWindowEngine-0001uap\r\n;FuncletWindowEngine-000210\r\n",
				OpenNodeCheckInfo.getWidgetDeMsg(result));
	}
}
