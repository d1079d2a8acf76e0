/*
 * Serializable holder for one task run's log entry, filled field by field from a WorkingLogVO by
 * the converting constructor. While copying, it turns three values into text: the elapsed time
 * from DurationUnit, the task type through AlerttypeVO.i18nType, and the boolean run result into
 * one of two language-resource strings. The no-argument constructor plus the setters build an
 * instance without a source log.
 */
package fendetor.pubitf.baseapp.prealertbase;

import java.io.Serializable;

import nc.bs.pub.taskcenter.WorkingLogVO;
import nc.vo.jcom.lang.StringUtil;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.pa.AlertregistryVO;
import nc.vo.pub.pa.AlerttypeVO;
import nc.vo.wfengine.core.util.DurationUnit;

/**
 * 运行日志VO
 * 
 */
public class WorkingLogVO4Cloud implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 行号
   */
  private Integer index;

  private String pk_workingtasklog;

  /**
   * 服务内容
   */
  private String taskname;

  /**
   * 任务ID：任务在服务内容表中的主键，存在用户自定义服务内容的情况，所以有的服务任务没有该属性。
   */
  private String taskid;

  /**
   * 运行结果：运行失败：“失败” 运行成功： “成功”
   */
  private String workingresult;

  /**
   * 日志内容：运行失败时，记录任务运行时的异常堆栈信息
   */
  private String logstr;
  /**
   * 开始时间
   */
  private UFDateTime starttime;
  /**
   * 结束时间
   */
  private UFDateTime endtime;

  private String pkregistry;

  /**
   * Elapsed time as text rather than a number. The converting constructor never leaves it blank.
   */
  private String elapsetime;

  private String sagaId;

  /**
   * 预警信息
   */
  private AlertregistryVO registry;

  /**
   * 任务类型
   */
  private String tasktype;

  /**
   * 运行任务的服务器
   */
  private String servername;

  /**
   * 服务器唯一ID
   */
  private String serverinstanceid;


  /**
   * 空参构造函数
   */
  public WorkingLogVO4Cloud() {

  }

  public WorkingLogVO4Cloud(WorkingLogVO worklog) {
    // If DurationUnit returns an empty or whitespace-only string, the field becomes "0" followed
    // by the text of DurationUnit.SECOND. A non-blank result is kept unchanged.
    String time =
        DurationUnit.getElapsedTime(worklog.getStarttime(), worklog.getEndtime());
    this.elapsetime = StringUtil.isEmptyWithTrim(time) ? "0" + DurationUnit.SECOND.toString()
        : time;
    // Stores what AlerttypeVO.i18nType returns for the source's task type, not the raw task type
    // itself.
    this.tasktype = AlerttypeVO.i18nType(worklog.getTasktype());
    // The remaining fields are copied across unchanged, with no conversion.
    this.endtime = worklog.getEndtime();
    this.serverinstanceid = worklog.getServerinstanceid();
    this.servername = worklog.getServername();
    this.starttime = worklog.getStarttime();
    this.logstr = worklog.getLogstr();
    this.index = worklog.getIndex();
    this.pk_workingtasklog = worklog.getPk_workingtasklog();
    this.pkregistry = worklog.getPkregistry();
    this.taskid = worklog.getTaskid();
    this.taskname = worklog.getTaskname();
    this.sagaId = worklog.getSagaId();
    // The source result must be non-null, because it is unboxed here. True selects one resource
    // string and false the other, so this field holds text, not a flag.
    this.workingresult =
        worklog.getWorkingresult().booleanValue() ? NCLangRes4VoTransl.getNCLangRes().getStrByID(
            "100001baseapp_0", "0100001baseapp-0171")
            : NCLangRes4VoTransl.getNCLangRes().getStrByID("100001baseapp_0",
                "0100001baseapp-0172");
    this.registry = worklog.getRegistry();
  }

  /**
   * @return index
   */
  public Integer getIndex() {
    return index;
  }

  /**
   * @param index 要设置的 index
   */
  public void setIndex(Integer index) {
    this.index = index;
  }

  /**
   * @return pk_workingtasklog
   */
  public String getPk_workingtasklog() {
    return pk_workingtasklog;
  }

  /**
   * @param pk_workingtasklog 要设置的 pk_workingtasklog
   */
  public void setPk_workingtasklog(String pk_workingtasklog) {
    this.pk_workingtasklog = pk_workingtasklog;
  }

  /**
   * @return tasktype
   */
  public String getTasktype() {
    // After the converting constructor, this is the i18nType value, not the source's raw task
    // type.
    return tasktype;
  }

  /**
   * @param tasktype 要设置的 tasktype
   */
  public void setTasktype(String tasktype) {
    this.tasktype = tasktype;
  }

  /**
   * @return registry
   */
  public AlertregistryVO getRegistry() {
    return registry;
  }

  /**
   * @param registry 要设置的 registry
   */
  public void setRegistry(AlertregistryVO registry) {
    this.registry = registry;
  }

  /**
   * @return pkregistry
   */
  public String getPkregistry() {
    return pkregistry;
  }

  /**
   * @param pkregistry 要设置的 pkregistry
   */
  public void setPkregistry(String pkregistry) {
    this.pkregistry = pkregistry;
  }

  /**
   * @return starttime
   */
  public UFDateTime getStarttime() {
    return starttime;
  }

  /**
   * @param starttime 要设置的 starttime
   */
  public void setStarttime(UFDateTime starttime) {
    this.starttime = starttime;
  }

  /**
   * @return endtime
   */
  public UFDateTime getEndtime() {
    return endtime;
  }

  /**
   * @param endtime 要设置的 endtime
   */
  public void setEndtime(UFDateTime endtime) {
    this.endtime = endtime;
  }

  /**
   * @return logstr
   */
  public String getLogstr() {
    return logstr;
  }

  /**
   * @param logstr 要设置的 logstr
   */
  public void setLogstr(String logstr) {
    this.logstr = logstr;
  }

  /**
   * @return taskid
   */
  public String getTaskid() {
    return taskid;
  }

  /**
   * @param taskid 要设置的 taskid
   */
  public void setTaskid(String taskid) {
    this.taskid = taskid;
  }

  /**
   * @return taskname
   */
  public String getTaskname() {
    return taskname;
  }

  /**
   * @param taskname 要设置的 taskname
   */
  public void setTaskname(String taskname) {
    this.taskname = taskname;
  }

  /**
   * @return workingresult
   */
  public String getWorkingresult() {
    // After the converting constructor, this is one of the two resource strings. setWorkingresult
    // accepts any string.
    return workingresult;
  }

  /**
   * @param workingresult 要设置的 workingresult
   */
  public void setWorkingresult(String workingresult) {
    this.workingresult = workingresult;
  }

  /**
   * @return servername
   */
  public String getServername() {
    return servername;
  }

  /**
   * @param servername 要设置的 servername
   */
  public void setServername(String servername) {
    this.servername = servername;
  }

  /**
   * @return serverinstanceid
   */
  public String getServerinstanceid() {
    return serverinstanceid;
  }

  /**
   * @param serverinstanceid 要设置的 serverinstanceid
   */
  public void setServerinstanceid(String serverinstanceid) {
    this.serverinstanceid = serverinstanceid;
  }

  /**
   * @return elapsetime
   */
  public String getElapsetime() {
    // Always non-blank after the converting constructor. A setter call or the no-argument
    // constructor can leave it null.
    return elapsetime;
  }

  /**
   * @param elapsetime 要设置的 elapsetime
   */
  public void setElapsetime(String elapsetime) {
    this.elapsetime = elapsetime;
  }

  public String getSagaId() {
    return this.sagaId;
  }

  public void setSagaId(String sagaId) {
    this.sagaId = sagaId;
  }

}
