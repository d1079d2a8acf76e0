/*
 * Holds four strings whose names pair them with the pid, refcode, refname and refpk fields of
 * TreeRowVO. Each is read back unchanged through its getter. Nothing here checks or defaults them,
 * so any of them stays null until its setter is called.
 */
package fendetor.pubitf.baseapp.prealertbase.util;

public class TreeRowMetaVO {
    /**
     * Null until setPidPropertyName is called; no default is supplied.
     */
    private String pidPropertyName;
    private String refcodePropertyName;
    private String refnamePropertyName;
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

    public String getRefpkPropertyName() {
        return refpkPropertyName;
    }

    public void setRefpkPropertyName(String refpkPropertyName) {
        this.refpkPropertyName = refpkPropertyName;
    }
}
