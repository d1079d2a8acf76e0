/*
 * Mutable holder for two independent strings, firstvalue and secondvalue. Both start null, and
 * each setter stores whatever it is given, null included.
 */
package fendetor.framework.querytemplate.candidate;

public class Value {  
    private String firstvalue;  
    private String secondvalue;  
    public  void setFirstvalue(String firstvalue){
    	this.firstvalue = firstvalue;
    }
    public  String  getFirstvalue(){
    	return this.firstvalue;
    }
    
    public  void setSecondvalue(String secondvalue){
    	this.secondvalue = secondvalue;
    }
    public  String getSecondvalue(){
    	return this.secondvalue;
    }

}
