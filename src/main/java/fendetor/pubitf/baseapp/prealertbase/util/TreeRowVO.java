/*
 * Models one node of a tree as identifying strings, a JSON object of extra values and an optional
 * list of child nodes of the same type, so nodes can nest to any depth. Setters store what they
 * are given without checks.
 */
package fendetor.pubitf.baseapp.prealertbase.util;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class TreeRowVO {
    /**
     * Starts true, and setChildren does not change it, so a caller that adds children must clear
     * it through setIsleaf.
     */
    private boolean isleaf = true;
    private String pid;
    private String refcode;
    private String refname;
    private String refpk;
    private String id;
    private JSONObject values;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null, not an empty list, until setChildren runs, so readers must handle null for leaf rows.
     */
    private List<TreeRowVO> children = null;

    public boolean isIsleaf() {
        return isleaf;
    }

    public void setIsleaf(boolean isleaf) {
        this.isleaf = isleaf;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRefcode() {
        return refcode;
    }

    public void setRefcode(String refcode) {
        this.refcode = refcode;
    }

    public String getRefname() {
        return refname;
    }

    public void setRefname(String refname) {
        this.refname = refname;
    }

    public String getRefpk() {
        return refpk;
    }

    public void setRefpk(String refpk) {
        this.refpk = refpk;
    }

    public JSONObject getValues() {
        return values;
    }

    public void setValues(JSONObject values) {
        this.values = values;
    }

    public List<TreeRowVO> getChildren() {
        return children;
    }

    public void setChildren(List<TreeRowVO> children) {
        this.children = children;
    }
}
