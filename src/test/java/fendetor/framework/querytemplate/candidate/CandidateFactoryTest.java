/*
 * Tests how CandidateFactory picks a candidate for a template and how init turns its condition VOs
 * into filter metas. A template without metaclass gives a DefaultCandidate whose metas are sorted
 * into fixed, required, default and logical lists, with defaults registered in the shared editor
 * context. A metadata template gives MetaDataCandidateType2 with attribute metas, and a fixed
 * query tree stored as serialized bytes on the template head is read back.
 */
package fendetor.framework.querytemplate.candidate;

import static fendetor.framework.querytemplate.QTData.cond;
import static fendetor.framework.querytemplate.QTData.template;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import nc.ui.querytemplate.meta.FilterMeta;
import nc.ui.querytemplate.querytree.QueryTree;
import nc.vo.pub.query.QueryConditionVO;
import nc.vo.pub.query.QueryTempletTotalVO;
import nc.vo.querytemplate.md.MDFilterMeta;

import fendetor.framework.querytemplate.editor.QueryConditionEditorContext;

class CandidateFactoryTest {

	private static List<String> codes(List<FilterMeta> metas) {
		// Encodes each meta as its field code plus "!" when required and "#" when fixed, so one
		// list of strings shows order and flags together.
		return metas.stream().map(m -> m.getFieldCode() + (m.isRequired() ? "!" : "") + (m.isFixCondition() ? "#" : "")).toList();
	}

	@Test
	void candidateTurnsTheUsedConditionsIntoMetas() {
		QueryTempletTotalVO total = template(null, cond("pk_org", 5, "=@in", "o1", "fix"),
				cond("billdate", 3, "between@=", null, "must"), cond("code", 0, "=@like", "x1"),
				cond("status", 1, "=", null, "logic"), cond("memo", 0, "=", null, "unused"));
		total.getConditionVOs()[2].setAttributeValue("if_order", null); // a null order flag reads as false
		QueryConditionEditorContext context = new QueryConditionEditorContext();
		ICandidate candidate = new CandidateFactory(total, context).createCandidate();
		assertEquals(DefaultCandidate.class, candidate.getClass());
		candidate.init();

		// fixed and required conditions get a plain copy each; unused ones are left out
		assertEquals(List.of("pk_org#", "pk_org", "billdate!", "billdate", "code", "status"), codes(candidate.getAllDBMetas()));
		// assertSame: the candidate's list is the context's own list, so editors built from the
		// context see the same metas.
		assertSame(context.getFilterMetas(), candidate.getAllDBMetas());
		assertEquals(List.of("pk_org#"), codes(candidate.getFixConditionFilterMetas()));
		assertEquals(List.of("billdate!"), codes(candidate.getRequiredFilterMetas()));
		// The default list holds the plain copies and code, but neither flagged original nor the
		// logic-only status.
		assertEquals(List.of("pk_org", "billdate", "code"), codes(candidate.getDefaultFilterMetas()));
		assertEquals(List.of("status"), codes(candidate.getLogicalFilterMetas()));
		// The plain copy of pk_org carries no default, while the fixed original keeps o1, as the
		// fixed tree shows.
		assertNull(candidate.getAllDBMetas().get(1).getDefaultValue());

		// defaults are registered for new editors; the fixed tree holds the fixed condition with its default
		FilterMeta code = candidate.getAllDBMetas().get(4);
		assertTrue(context.getFilterEditorManager().isContainsDefaultValue(code));
		// The registered default x1 with the first operator "=" gives code = 'x1'.
		assertEquals("code = 'x1'", context.getFilterEditorManager().createFilterEditor(code).getFilter().getBasicSql());
		assertEquals("pk_org = 'o1'", candidate.getFixTree().getQueryString());
	}

	@Test
	void metadataTemplatesGiveAttributeMetasAndStoredFixedTreesWin() throws Exception {
		QueryConditionVO plain = cond("vnote", 0, "=", null);
		// if_notmdcondition keeps vnote a plain meta even inside a metadata template.
		plain.setAttributeValue("if_notmdcondition", true);
		QueryTempletTotalVO total = template("bean1", cond("pk_org.code", 0, "=", null, "must"), plain);
		QueryTree stored = new QueryTree();
		// The stored tree holds one dr filter, built through a separate fresh context.
		stored.addFilter(new QueryConditionEditorContext().getFilterEditorManager()
				.createFilterEditor(cond("dr", 1, "=", null).convertVO2Meta(false)).getFilter());
		// Serialized with standard Java object streams and placed on the head as the fixquerytree
		// bytes.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(stored);
		}
		total.getTempletVO().setAttributeValue("fixquerytree", bytes.toByteArray());

		ICandidate candidate = new CandidateFactory(total, new QueryConditionEditorContext()).createCandidate();
		assertEquals(MetaDataCandidateType2.class, candidate.getClass());
		candidate.init();

		List<FilterMeta> metas = candidate.getAllDBMetas();
		assertEquals(List.of("pk_org.code!", "pk_org.code", "vnote"), codes(metas));
		assertEquals("pk_org.code", ((MDFilterMeta) metas.get(0)).getAttributePath());
		assertInstanceOf(MDFilterMeta.class, metas.get(1));
		assertFalse(metas.get(2) instanceof MDFilterMeta);
		// The fixed tree comes from the stored bytes: its first filter is dr, a field none of the
		// template's conditions have.
		assertEquals("dr", candidate.getFixTree().getFilters()[0].getFilterMeta().getFieldCode());
	}
}
