/*
 * Carries a child tree entry as key, parent id, name and code strings plus an untyped list of
 * values. Unlike TreeRowVO it has no child list or leaf flag, and its values are a List<Object>
 * rather than a JSON object.
 */
package fendetor.pubitf.baseapp.prealertbase.util;

import java.util.List;

public class TreeSonDTO {

    private String refpk;
    private String pid;
    private String refname;
    private String refcode;
    private List<Object> values;

    public String getRefpk() {
        return refpk;
    }

    public void setRefpk(String refpk) {
        this.refpk = refpk;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRefname() {
        return refname;
    }

    public void setRefname(String refname) {
        this.refname = refname;
    }

    public String getRefcode() {
        return refcode;
    }

    public void setRefcode(String refcode) {
        this.refcode = refcode;
    }

    public List<Object> getValues() {
        return values;
    }

    public void setValues(List<Object> values) {
        this.values = values;
    }
}
