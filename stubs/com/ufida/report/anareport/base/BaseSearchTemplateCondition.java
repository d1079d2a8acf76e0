// Stand-in for the report engine's search template condition: the condition items of a report query.
package com.ufida.report.anareport.base;

import java.util.ArrayList;
import java.util.List;

public class BaseSearchTemplateCondition {

	private final List<BaseSearchTemplateConditionItem> items;

	public BaseSearchTemplateCondition(List<BaseSearchTemplateConditionItem> items) {
		this.items = new ArrayList<>(items);
	}

	public List<BaseSearchTemplateConditionItem> getRealSearchConditionItems() {
		return items;
	}
}
