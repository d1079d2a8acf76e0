/*
 * Checks the web-facing wrappers that are built from an alert registry, an alert type and a task
 * working log. The registry wrapper picks the alert name in the session language and takes its
 * task type from the alert type. The type wrapper trims the type name and describes the task type,
 * and the log wrapper formats the elapsed time and maps the run result to a text id. Each test may
 * change the session language and the enabled languages, and reset() restores them afterwards.
 */
package fendetor.pubitf.baseapp.prealertbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.pub.taskcenter.WorkingLogVO;
import nc.vo.ml.LanguageVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.pa.AlertregistryVO;
import nc.vo.pub.pa.AlerttypeVO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AlertVOsTest {

	@AfterEach
	void reset() {
		InvocationInfoProxy.getInstance().reset();
		// Restores a single enabled language, simpchn, because registryTypeAndLogBecomeWebVOs
		// enables a second one.
		MultiLangContext.getInstance().setEnableLangVOs(new LanguageVO[] { new LanguageVO("simpchn", "simpchn", 1) });
	}

	private static AlerttypeVO alertType(String nameResid, String typeName, Integer tasktype) {
		AlerttypeVO type = new AlerttypeVO();
		// Every type built here has the same key and belongs to system "IC"; only the resource id,
		// the name and the task type vary.
		type.setPk_alerttype("alt-type-1");
		type.setName_resid(nameResid);
		type.setType_name(typeName);
		type.setTasktype(tasktype);
		type.setBelong_system("IC");
		return type;
	}

	@Test
	void registryTypeAndLogBecomeWebVOs() {
		MultiLangContext.getInstance().setEnableLangVOs(new LanguageVO[] { new LanguageVO("simpchn", "simpchn", 1),
				new LanguageVO("english", "english", 2) });
		InvocationInfoProxy.getInstance().setLangCode("english");
		AlertregistryVO reg = new AlertregistryVO();
		reg.setPk_alertregistry("alt-reg-1");
		reg.setAlertname("Kucun");
		reg.setAlertname2("Stock");
		reg.setPk_alerttype("alt-type-1");
		reg.setAlertMethod(2);
		reg.setAlertTypeVo(alertType("type-res-9", "Stock type", 0));

		AlertRegistryVO4Cloud web = new AlertRegistryVO4Cloud().getAlertRegistryVO4Cloud(reg);
		assertEquals("alt-reg-1", web.getPk_alertregistry());
		assertEquals("alt-type-1", web.getPk_alerttype());
		// The alert method number 2 is shown as its text "2".
		assertEquals("2", web.getAlertMethodDesc());
		// When the alert type has a resource id, that id is used as the task type instead of the
		// type name.
		assertEquals("type-res-9", web.getTaskType(), "task type from the alert type's resource id");
		assertEquals("Stock", web.getAlertname(), "name in the session's language");

		// The surrounding spaces in " type-res-9 " are trimmed to "type-res-9", and a null task
		// type is described as type 0.
		AlerttypeVO4NCC type = new AlerttypeVO4NCC(alertType(" type-res-9 ", "Stock type", null));
		assertEquals("type-res-9", type.getType_name());
		assertEquals(AlerttypeVO.i18nType(0), type.getTasktype_desc());
		assertEquals("IC", type.getBelong_system());
		assertEquals("alt-type-1", type.getPk_alerttype());

		WorkingLogVO log = new WorkingLogVO();
		log.setStarttime(new UFDateTime("2024-03-01 10:00:00"));
		// The run lasted one hour and five seconds; the zero minutes are left out, which gives
		// "1HOUR5SECOND".
		log.setEndtime(new UFDateTime("2024-03-01 11:00:05"));
		log.setTasktype(1);
		log.setWorkingresult(UFBoolean.TRUE);
		log.setTaskname("nightly");
		log.setRegistry(reg);
		WorkingLogVO4Cloud webLog = new WorkingLogVO4Cloud(log);
		assertEquals("1HOUR5SECOND", webLog.getElapsetime());
		assertEquals(AlerttypeVO.i18nType(1), webLog.getTasktype());
		// A successful run maps to this text resource id, while a failed run maps to the id ending
		// in 0172.
		assertEquals("0100001baseapp-0171", webLog.getWorkingresult());
		assertEquals("nightly", webLog.getTaskname());
		assertSame(reg, webLog.getRegistry());
	}

	@Test
	void alertWithoutTypeOrMethod() {
		AlertregistryVO reg = new AlertregistryVO();
		reg.setAlertname("Plain");
		AlertRegistryVO4Cloud web = new AlertRegistryVO4Cloud().getAlertRegistryVO4Cloud(reg);
		// With no alert type the task type is null, and with no alert method the description is an
		// empty string.
		assertNull(web.getTaskType());
		assertEquals("", web.getAlertMethodDesc());
		assertEquals("Plain", web.getAlertname());

		reg.setAlertTypeVo(alertType(null, "Named type", 1));
		// With a null resource id, the task type falls back to the type's own name.
		assertEquals("Named type", new AlertRegistryVO4Cloud().getAlertRegistryVO4Cloud(reg).getTaskType());
		AlerttypeVO4NCC type = new AlerttypeVO4NCC(reg.getAlertTypeVo());
		assertEquals("Named type", type.getType_name());
		assertEquals(AlerttypeVO.i18nType(1), type.getTasktype_desc());
	}

	@Test
	void failedRunWithoutElapsedTimeShowsZeroSeconds() {
		WorkingLogVO log = new WorkingLogVO();
		log.setStarttime(new UFDateTime("2024-03-01 10:00:00"));
		// Equal start and end times still give a unit, "0SECOND", rather than an empty string.
		log.setEndtime(log.getStarttime());
		log.setTasktype(0);
		log.setWorkingresult(UFBoolean.FALSE);
		WorkingLogVO4Cloud webLog = new WorkingLogVO4Cloud(log);
		assertEquals("0SECOND", webLog.getElapsetime());
		assertEquals("0100001baseapp-0172", webLog.getWorkingresult());
	}
}
