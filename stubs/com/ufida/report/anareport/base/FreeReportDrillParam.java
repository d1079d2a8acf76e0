// Stand-in for the report engine's drill parameter: the drill rule and the traced rows drilled from.
package com.ufida.report.anareport.base;

import java.util.HashMap;
import java.util.Map;

public class FreeReportDrillParam {

	private final DrillRule webdrillRule;

	private final TraceData[] traceDatas;

	public FreeReportDrillParam(DrillRule webdrillRule, TraceData... traceDatas) {
		this.webdrillRule = webdrillRule;
		this.traceDatas = traceDatas;
	}

	public DrillRule getWebdrillRule() {
		return webdrillRule;
	}

	public TraceData[] getTraceDatas() {
		return traceDatas;
	}

	/** A drill rule, known by its code. */
	public static class DrillRule {
		private final String code;

		public DrillRule(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	/** One traced report row. */
	public static class TraceData {
		private final RowData rowData;

		public TraceData(RowData rowData) {
			this.rowData = rowData;
		}

		public RowData getRowData() {
			return rowData;
		}
	}

	/** The values of a report row by field name. */
	public static class RowData {
		private final Map<String, Object> data;

		public RowData(Map<String, Object> data) {
			this.data = new HashMap<>(data);
		}

		public Object getData(String fldName) {
			return data.get(fldName);
		}
	}
}
