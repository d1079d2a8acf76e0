/*
 * Checks that a permission change event keeps its source id and event type, and hands back the
 * very subject list passed in as its user object.
 */
package fendetor.baseapp.apppermchange.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

class AppPermChangeEventTest {

	@Test
	void eventCarriesSubjectsAsUserObject() {
		List<String> subjects = List.of("user1", "role2");
		AppPermChangeEvent event = new AppPermChangeEvent("appperm", "1001", subjects);
		// assertSame: the event must hold the caller's list itself, not a copy.
		assertSame(subjects, event.getUserObject());
		assertEquals("appperm", event.getSourceID());
		assertEquals("1001", event.getEventType());
	}
}
