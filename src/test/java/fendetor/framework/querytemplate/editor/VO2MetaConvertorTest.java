/*
 * Tests how template conditions become editor values and filters. Each data type number turns a
 * raw value string into its own value object and display text. Default values and system functions
 * such as #operator# and #day(0)# are resolved against the session's user, time zone and business
 * date. A stored condition is rebuilt into a filter, and its SQL is checked.
 */
package fendetor.framework.querytemplate.editor;

import static fendetor.framework.querytemplate.QTData.cond;
import static org.junit.jupiter.api.Assertions.*;

import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.ui.pub.beans.constenum.DefaultConstEnum;
import nc.ui.querytemplate.SystemConstantFieldValueElement;
import nc.ui.querytemplate.filter.IFilter;
import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.value.IFieldValueElement;
import nc.ui.querytemplate.value.RefValueObject;
import nc.ui.querytemplate.value.SystemFunction;
import nc.vo.ml.LanguageVO;
import nc.vo.pub.BusinessRuntimeException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFDouble;
import nc.vo.pub.lang.UFTime;
import nc.vo.pub.query.ConditionVO;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.RefResultVO;

class VO2MetaConvertorTest {

	/**
	 * JUnit makes a new test instance for each test method, so every test gets a fresh convertor
	 * and a fresh editor context.
	 */
	private final VO2MetaConvertor convertor = new VO2MetaConvertor(new QueryConditionEditorContext());

	@AfterEach
	void resetSession() {
		// Clears the user id, time zone and business time that defaultsAndSystemFunctions sets, so
		// they cannot leak into other tests that read the session.
		InvocationInfoProxy.getInstance().reset();
	}

	/**
	 * Builds a one-field meta whose field code is "f" plus the type, such as f1 for type 1, which
	 * is why the expected SQL below names f1.
	 */
	private static FilterMeta meta(int type, String ops, String dflt, String editor) {
		QueryConditionVO vo = cond("f" + type, type, ops, dflt);
		vo.setAttributeValue("consult_code", editor);
		vo.setAttributeValue("disp_type", 0);
		return vo.convertVO2Meta(false);
	}

	/**
	 * Every element built here uses the "=" operator, has no default, and uses the editor string
	 * "I,a,b".
	 */
	private IFieldValueElement element(int type, String display, String value) {
		return convertor.createFieldValueElement(meta(type, "=", null, "I,a,b"), display, value);
	}

	@Test
	void eachDataTypeGetsItsValueObject() {
		IFieldValueElement ref = element(5, "Org One", "o1");
		assertEquals("o1", ((RefValueObject) ref.getValueObject()).getPk());
		assertEquals("Org One", ref.getShowString());
		assertEquals(UFDateTime.class, element(3, null, "2024-03-05 10:00:00").getValueObject().getClass());
		// Type 10 keeps only the date part of a full date-time string when showing it.
		assertEquals("2024-03-05", element(10, "2024-03-05 10:00:00", "2024-03-05 10:00:00").getShowString());
		// Type 8 takes only the time of day from a date-time string.
		assertEquals(new UFTime("10:20:30"), element(8, null, "2024-01-01 10:20:30").getValueObject());
		assertEquals(7, element(1, null, "7").getValueObject());
		// The doubles are compared through toBigDecimal rather than the UFDouble objects
		// themselves.
		assertEquals(new UFDouble("1.5").toBigDecimal(), ((UFDouble) element(2, null, "1.5").getValueObject()).toBigDecimal());
		assertEquals("abc", element(7, null, "abc").getValueObject());
		assertEquals(new DefaultConstEnum(2, "b"), element(6, "b", "2").getValueObject());
		IFieldValueElement bool = element(4, null, "Y");
		assertEquals(UFBoolean.TRUE, ((DefaultConstEnum) bool.getValueObject()).getValue());
		assertEquals("UPP_Template-000053", bool.getShowString());
		assertEquals(1, ((LanguageVO) element(9, null, "x").getValueObject()).getLangseq());

		// a reference result gives code (display type 0) to show and key (return type 2) to SQL
		RefResultVO refVO = new RefResultVO();
		refVO.setRefPK("o2");
		refVO.setRefCode("C2");
		refVO.setRefName("Two");
		IFieldValueElement withCode = convertor.createFieldValueElement4Ref(meta(5, "=", null, null), null, "o2", refVO);
		assertEquals("C2", withCode.getShowString());
		assertEquals("o2", withCode.getSqlString());

		// A date not in the yyyy-MM-dd layout is refused with this message id rather than parsed.
		BusinessRuntimeException e = assertThrows(BusinessRuntimeException.class, () -> element(3, null, "05/03/2024"));
		assertEquals("UPP_NewQryTemplate-0153", e.getMessage());
	}

	@Test
	void defaultsAndSystemFunctions() {
		InvocationInfoProxy session = InvocationInfoProxy.getInstance();
		session.setUserId("u7");
		session.setTimeZone("GMT+08:00");
		// The business time is midnight of 2024-03-05 in GMT+08:00, so #day(0)# below resolves to
		// that date in the session's zone.
		session.setBizDateTime(new UFDateTime("2024-03-05 00:00:00", TimeZone.getTimeZone("GMT+08:00")).getMillis());

		// The default "1,10" under the between operator splits into both bounds: f1 between 1 and
		// 10.
		IFilter range = convertor.converDefaultMeta(meta(1, "=@between", "1,10", null), "");
		assertEquals("between", range.getOperator().getOperatorCode());
		assertEquals("f1 between 1 and 10", range.getBasicSql());
		// A default made only of a space yields no filter at all.
		assertNull(convertor.converDefaultMeta(meta(1, "=", " ", null), ""));

		IFieldValueElement operator = convertor.converDefaultMeta(meta(5, "=", "#operator#", null), "").getFieldValue()
				.getFieldValues().get(0);
		assertInstanceOf(SystemConstantFieldValueElement.class, operator);
		// #operator# becomes a system-constant element whose SQL is the session user id.
		assertEquals("u7", operator.getSqlString());

		IFieldValueElement today = convertor.converDefaultMeta(meta(3, "=", "#day(0)#", null), "Today").getFieldValue()
				.getFieldValues().get(0);
		assertInstanceOf(SystemFunction.class, today.getValueObject());
		assertEquals(UFDate.getDate("2024-03-05").toString(), today.getSqlString());

		// a stored condition with an unknown operator falls back to the meta's first one
		ConditionVO stored = new ConditionVO();
		stored.setOperaCode("~");
		stored.setValue("3");
		// The operator list "<>@=" starts with "<>", so the unknown "~" is replaced by it.
		assertEquals("f1 <> 3", convertor.convertConditionVO(meta(1, "<>@=", null, null), null, stored).getBasicSql());
	}
}
