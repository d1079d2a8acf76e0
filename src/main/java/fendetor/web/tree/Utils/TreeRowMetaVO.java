/*
 * Holds the bean property names that BuildSimpleAppTreeVO reads for each row's parent key, code,
 * name and primary key; each must name a property that has a getter and a setter on the builder's
 * class.
 */
package fendetor.web.tree.Utils;

public class TreeRowMetaVO {
    //父节点
    private String pidPropertyName;
    //当前节点的简称
    private String refcodePropertyName;
    //当前节点的全称
    private String refnamePropertyName;
    //当前节点的主键
    private String refpkPropertyName;

    public String getPidPropertyName() {
        return pidPropertyName;
    }

    public void setPidPropertyName(String pidPropertyName) {
        this.pidPropertyName = pidPropertyName;
    }

    public String getRefcodePropertyName() {
        return refcodePropertyName;
    }

    public void setRefcodePropertyName(String refcodePropertyName) {
        this.refcodePropertyName = refcodePropertyName;
    }

    public String getRefnamePropertyName() {
        return refnamePropertyName;
    }

    public void setRefnamePropertyName(String refnamePropertyName) {
        this.refnamePropertyName = refnamePropertyName;
    }

    /**
     * The property named here supplies the dataMap key, so its values should be distinct across
     * the list.
     */
    public String getRefpkPropertyName() {
        return refpkPropertyName;
    }

    public void setRefpkPropertyName(String refpkPropertyName) {
        this.refpkPropertyName = refpkPropertyName;
    }
}
