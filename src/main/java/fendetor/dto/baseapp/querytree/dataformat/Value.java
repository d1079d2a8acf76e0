/*
 * Holds a pair of strings, firstvalue and secondvalue, as plain serializable properties with no
 * checks or conversion between them.
 */
package fendetor.dto.baseapp.querytree.dataformat;

import java.io.Serializable;

public class Value implements Serializable {
    
	private static final long serialVersionUID = -5967355781993445653L;
	
	private String firstvalue;
    private String secondvalue;
    public void setFirstvalue(String firstvalue) {
            this.firstvalue = firstvalue;
    }
    public String getFirstvalue() {
            return this.firstvalue;
    }
    public void setSecondvalue(String secondvalue) {
            this.secondvalue = secondvalue;
    }
    public String getSecondvalue() {
            return this.secondvalue;
    }
}
