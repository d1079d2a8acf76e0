/*
 * Bundles what a check of an opened front-end node needs: session and login details, app identity,
 * per-widget requests, and flags that turn parts of the check on or off. It implements
 * Serializable with a fixed serialVersionUID.
 */
package fendetor.riart.bean.appchk;

import java.io.Serializable;

/**
 * 统一开放节点的校验，Request对象
 */
public class AttachedRequest implements Serializable {

	/**
	 * Serialized streams match this class only while this value stays the same; changing it makes
	 * existing serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = -6191687277647806143L;

	/**
	 * Only sysid is private; the other fields have package access, so code in this package can
	 * read or write them without going through the accessors.
	 */
	private int sysid;// 系统应用id
	String sessionid;// 当前 session id
	String loginip;// 用户登陆ip
	String ownModule;// 注册当前节点的模块名
	String appcode;// 统一开放节点的节点编码，鉴权用
	String srcAppcode;// 统一开放节点，源appcode，如果跳转开放节点用到，如果不是跳转开放节点用不到这个点，也就是和appcode是一样的值
	String appname;// 统一开放节点的节点名称，鉴权用
	String pk_app;// 统一开放节点的主键
	/**
	 * Null until setWidgetBean is called; the getter and setter pass the array reference itself,
	 * so any change to its elements is seen by both sides.
	 */
	AttachedWidgetRequest[] widgetBean;
	/**
	 * All three flags start true, so each one stays on unless its setter clears it.
	 */
	boolean isCheckLic = true;
	boolean needcommoncheck = true;// 是否需要公共资源校验（包含installapp、登录ip、前端时钟服务校验）
	boolean isRecordOPLog = true;// 是否记录页面安全日志
	/**
	 * Int fields start at zero, so an unset logindevice reads as PC by the codes noted here, while
	 * an unset logintype is 0, which is none of the listed codes.
	 */
	int logindevice;// 登陆方式，0：PC端 ；1：手机端
	int logintype;// 登陆类型，1：普通软登录；2：RBFR1登录；4：证书登录

	/**
	 * The accessors drop the "is" of the field name, so the bean property is recordOPLog; checkLic
	 * below follows the same pattern.
	 */
	public boolean isRecordOPLog() {
		return isRecordOPLog;
	}

	public void setRecordOPLog(boolean isRecordOPLog) {
		this.isRecordOPLog = isRecordOPLog;
	}

	public boolean isCheckLic() {
		return isCheckLic;
	}

	public void setCheckLic(boolean isCheckLic) {
		this.isCheckLic = isCheckLic;
	}

	public boolean getNeedcommoncheck() {
		return needcommoncheck;
	}

	public void setNeedcommoncheck(boolean needcommoncheck) {
		this.needcommoncheck = needcommoncheck;
	}

	public int getSysid() {
		return sysid;
	}

	public void setSysid(int sysid) {
		this.sysid = sysid;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getLoginip() {
		return loginip;
	}

	public String getOwnModule() {
		return ownModule;
	}

	public void setOwnModule(String ownModule) {
		this.ownModule = ownModule;
	}

	public void setLoginip(String loginip) {
		this.loginip = loginip;
	}

	public String getAppcode() {
		return appcode;
	}

	public void setAppcode(String appcode) {
		this.appcode = appcode;
	}

	public int getLogindevice() {
		return logindevice;
	}

	public void setLogindevice(int logindevice) {
		this.logindevice = logindevice;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getPk_app() {
		return pk_app;
	}

	public void setPk_app(String pk_app) {
		this.pk_app = pk_app;
	}

	public int getLogintype() {
		return logintype;
	}

	public void setLogintype(int logintype) {
		this.logintype = logintype;
	}

	public String getSrcAppcode() {
		return srcAppcode;
	}

	public void setSrcAppcode(String srcAppcode) {
		this.srcAppcode = srcAppcode;
	}

	public AttachedWidgetRequest[] getWidgetBean() {
		return widgetBean;
	}

	public void setWidgetBean(AttachedWidgetRequest[] widgetBean) {
		this.widgetBean = widgetBean;
	}

}
