package fendetor.framework.querytemplate.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import nc.bs.dao.BaseDAO;
import nc.ui.pub.beans.constenum.IConstEnum;

class EnumParserTest {

	private static String parsed(String description) {
		StringBuilder sb = new StringBuilder();
		for (IConstEnum e : new EnumParser().parseUserCombo(description))
			sb.append(e.getName()).append('=').append(e.getValue()).append(e.getValue().getClass().getSimpleName().charAt(0)).append(' ');
		return sb.toString().trim();
	}

	@Test
	void comboDescriptionsGiveTheirItems() throws Exception {
		BaseDAO dao = new BaseDAO();
		dao.executeUpdate("delete from md_enumvalue where enumid = 'epE1'");
		dao.executeUpdate("delete from md_class where id = 'epE1'");
		dao.executeUpdate("insert into md_class (id, name, classtype) values ('epE1', 'status', 'enum')");
		// Rows go in out of order; the expected result follows enumsequence.
		dao.executeUpdate("insert into md_enumvalue (enumid, enumvalue, name, enumsequence) values "
				+ "('epE1', '2', 'Closed', 2), ('epE1', '1', 'Open', 1)");

		assertEquals("Open=1S Closed=2S", parsed("IM,epE1"));
		// Only the part after the kind names the enum; any later parts are ignored.
		assertEquals("Open=1S Closed=2S", parsed("SM,epE1,ignored"));
		// An unknown enum gives an empty list, not an error.
		assertEquals("", parsed("IM,nosuchenum"));
	}

	@Test
	void valueKindsByComboType() {
		// index: position or given number; string index: the same as text; string: name or given text
		assertEquals("A=0I B=5I C=2I", parsed("I,A,B=5,C=x"));
		assertEquals("A=0S B=7S", parsed("C,A,B=7"));
		assertEquals("A=AS B=bS", parsed("S,A,B=b"));
		// items with a blank side are dropped; a type alone gives nothing
		assertEquals("A=0I", parsed("I,A,=3,B="));
		assertEquals(List.of(), new EnumParser().parseUserCombo("I"));
		assertEquals(List.of(), new EnumParser().parseUserCombo(null));
		// reference ("P") and formula ("F") kinds are refused
		assertEquals(List.of(), new EnumParser().parseUserCombo("P,A,B"));
		assertEquals(List.of(), new EnumParser().parseUserCombo("IF,A,B"));
	}
}
