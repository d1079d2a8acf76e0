/*
 * Wraps a list of tree rows that starts empty, so getRows stays non-null until setRows is given
 * null.
 */
package fendetor.pubitf.baseapp.prealertbase.util;

import java.util.ArrayList;
import java.util.List;

public class TreeDataVO {
    private List<TreeRowVO> rows = new ArrayList<>();

    public List<TreeRowVO> getRows() {
        return rows;
    }

    public void setRows(List<TreeRowVO> rows) {
        this.rows = rows;
    }

}
