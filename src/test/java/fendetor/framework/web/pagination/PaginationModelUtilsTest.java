/*
 * Tests paging over a list query given by a caller's service. On the first page the utility
 * fetches all keys once and computes the total and the page count. It then cuts out the page keys
 * and asks the service for their rows. Later pages skip the key query. Empty, tiny and null
 * queries are also covered.
 */
package fendetor.framework.web.pagination;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import fendetor.dto.baseapp.querytree.dataformat.PageInfo;
import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;

class PaginationModelUtilsTest {

	/** The caller's list query: its keys, and the rows of the keys the page info asks for. */
	private static class Service implements IPaginationQueryService {
		final List<String> keys;
		/**
		 * Counts getAllPks calls, so the test can prove later pages do not fetch the keys again.
		 */
		int allKeyQueries;

		Service(int count) {
			keys = IntStream.range(0, count).mapToObj(i -> "k" + i).toList();
		}

		/**
		 * Echoes the page keys back as rows; with no page keys it answers "page N", which shows
		 * the request carried no keys.
		 */
		public Object[] queryObjectByPks(QueryTreeFormatVO queryInfo) {
			String[] page = queryInfo.getPageInfo().getPagepks();
			return page == null ? new Object[] { "page " + queryInfo.getPageInfo().getPageIndex() } : page.clone();
		}

		public List<String> getAllPks(QueryTreeFormatVO queryInfo) {
			allKeyQueries++;
			return new ArrayList<>(keys);
		}
	}

	/**
	 * The index and size go in as strings, as a web request would send them.
	 */
	private static PageInfo page(Service service, String index, String size) throws Exception {
		QueryTreeFormatVO query = new QueryTreeFormatVO();
		query.setPageInfo(new PageInfo());
		query.getPageInfo().setPageIndex(index);
		query.getPageInfo().setPageSize(size);
		return new PaginationModelUtils(service, query).getPageInfo();
	}

	@Test
	void firstQueryCountsAndFillsTheFirstPage() throws Exception {
		Service service = new Service(45);
		PageInfo first = page(service, "0", "20");
		assertEquals(45, first.getTotal());
		// 45 keys at 20 per page gives 20 + 20 + 5, which is 3 pages.
		assertEquals(3, first.getTotalPage());
		assertEquals(45, first.getAllpks().length);
		assertEquals(20, first.getPagepks().length);
		assertEquals("k19", first.getPageData()[19]);

		PageInfo later = page(service, "2", "20");
		assertEquals(1, service.allKeyQueries);
		assertEquals("page 2", later.getPageData()[0]);
		// A later page reports total 0, since the key query is not run for it.
		assertEquals(0, later.getTotal());
	}

	@Test
	void pageArithmetic() throws Exception {
		// A size of "20.0" is still read as 20, so 40 keys give 2 pages.
		assertEquals(2, page(new Service(40), "0", "20.0").getTotalPage());
		PageInfo small = page(new Service(3), "0", "20");
		assertEquals(1, small.getTotalPage());
		assertEquals(3, small.getPagepks().length);
		PageInfo none = page(new Service(0), "0", "20");
		assertEquals(0, none.getTotalPage());
		// With no keys, both the key list and the page data stay null.
		assertNull(none.getAllpks());
		assertNull(none.getPageData());
		assertNull(new PaginationModelUtils(new Service(1), null).getPageInfo());
	}
}
