/*
 * Holds the top-level tree rows that a tree builder fills and later serializes.
 */
package fendetor.web.tree.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：树形表格vo
 */
public class TreeDataVO {
	private List<TreeRowVO> rows = new ArrayList<TreeRowVO>();

	public List<TreeRowVO> getRows() {
		return rows;
	}

	public void setRows(List<TreeRowVO> rows) {
		this.rows = rows;
	}
}
