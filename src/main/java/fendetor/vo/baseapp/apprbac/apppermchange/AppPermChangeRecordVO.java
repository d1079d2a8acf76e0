/*
 * Persistent value object for a permission change record, mapped to table sm_apppermchange_rec
 * with the primary key pk_apppermchange. It holds an app code and a record time, plus dr and ts
 * columns, and exposes the column names as string constants.
 */
package fendetor.vo.baseapp.apprbac.apppermchange;

import nc.vo.pub.SuperVO;

/**
 * 权限变化记录
 */
public class AppPermChangeRecordVO extends SuperVO {
	private String pk_apppermchange;
	private String appcode;
	private nc.vo.pub.lang.UFDateTime recordtime;
	/**
	 * dr starts at 0 for new instances unless it is set explicitly.
	 */
	private Integer dr = 0;
	private nc.vo.pub.lang.UFDateTime ts;
	/**
	 * The constants spell the column names that SuperVO attribute access uses, and they match the
	 * field names.
	 */
	public final static String PK_APPPERMCHANGE = "pk_apppermchange";
	public final static String APPCODE = "appcode";
	public final static String RECORDTIME = "recordtime";
	public final static String DR = "dr";
	public final static String TS = "ts";

	@Override
	public String getPKFieldName() {
		return "pk_apppermchange";
	}

	public String getPk_apppermchange() {
		return this.pk_apppermchange;
	}

	public void setPk_apppermchange(String pk_apppermchange) {
		this.pk_apppermchange = pk_apppermchange;
	}

	public String getAppcode() {
		return this.appcode;
	}

	public void setAppcode(String appcode) {
		this.appcode = appcode;
	}

	public nc.vo.pub.lang.UFDateTime getRecordtime() {
		return this.recordtime;
	}

	public void setRecordtime(nc.vo.pub.lang.UFDateTime recordtime) {
		this.recordtime = recordtime;
	}

	@Override
	public String getTableName() {
		return "sm_apppermchange_rec";
	}

	/**
	 * Returns the same table name as getTableName, but without needing an instance.
	 */
	public static String getDefaultTableName() {
		return "sm_apppermchange_rec";
	}

	public Integer getDr() {
		return this.dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}

	public nc.vo.pub.lang.UFDateTime getTs() {
		return this.ts;
	}

	public void setTs(nc.vo.pub.lang.UFDateTime ts) {
		this.ts = ts;
	}
}
