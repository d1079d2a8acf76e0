// Stand-in for the platform's background task run log VO.
package nc.bs.pub.taskcenter;

import java.io.Serializable;

import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.pa.AlertregistryVO;

public class WorkingLogVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer index;

	private String pk_workingtasklog;

	private String taskname;

	private String taskid;

	private Integer tasktype;

	private UFBoolean workingresult;

	private String logstr;

	private UFDateTime starttime;

	private UFDateTime endtime;

	private String pkregistry;

	private String sagaId;

	private AlertregistryVO registry;

	private String servername;

	private String serverinstanceid;

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public String getPk_workingtasklog() {
		return pk_workingtasklog;
	}

	public void setPk_workingtasklog(String pk_workingtasklog) {
		this.pk_workingtasklog = pk_workingtasklog;
	}

	public String getTaskname() {
		return taskname;
	}

	public void setTaskname(String taskname) {
		this.taskname = taskname;
	}

	public String getTaskid() {
		return taskid;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}

	public Integer getTasktype() {
		return tasktype;
	}

	public void setTasktype(Integer tasktype) {
		this.tasktype = tasktype;
	}

	public UFBoolean getWorkingresult() {
		return workingresult;
	}

	public void setWorkingresult(UFBoolean workingresult) {
		this.workingresult = workingresult;
	}

	public String getLogstr() {
		return logstr;
	}

	public void setLogstr(String logstr) {
		this.logstr = logstr;
	}

	public UFDateTime getStarttime() {
		return starttime;
	}

	public void setStarttime(UFDateTime starttime) {
		this.starttime = starttime;
	}

	public UFDateTime getEndtime() {
		return endtime;
	}

	public void setEndtime(UFDateTime endtime) {
		this.endtime = endtime;
	}

	public String getPkregistry() {
		return pkregistry;
	}

	public void setPkregistry(String pkregistry) {
		this.pkregistry = pkregistry;
	}

	public String getSagaId() {
		return sagaId;
	}

	public void setSagaId(String sagaId) {
		this.sagaId = sagaId;
	}

	public AlertregistryVO getRegistry() {
		return registry;
	}

	public void setRegistry(AlertregistryVO registry) {
		this.registry = registry;
	}

	public String getServername() {
		return servername;
	}

	public void setServername(String servername) {
		this.servername = servername;
	}

	public String getServerinstanceid() {
		return serverinstanceid;
	}

	public void setServerinstanceid(String serverinstanceid) {
		this.serverinstanceid = serverinstanceid;
	}
}
