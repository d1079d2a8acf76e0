package fendetor.framework.web.querytemplet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nc.vo.querytemplate.CompositeMetaVO;
import nc.vo.querytemplate.QSMode;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;

/**
 * 查询模板构建的基本参数信息
 *
 *
 */
public class TemplateInfo implements Serializable {

	/**
	 * Changing this value breaks deserialization of instances serialized before the change.
	 */
	private static final long serialVersionUID = 15555555565656L;

	private String pk_Cur_Corp = null;

	private String pk_Org = null;

	private String funNode = null;

	private String userid = null;

	private String templateId = null;

	private String busiType = null;

	private String nodekey = null;

	private String orgType ;

	/**
	 * Defaults: sealed data shown, multi-corp reference on, data power control off, force switch
	 * on, table name shown.
	 */
	private boolean isSealedDataShow = true;

	private boolean isMultiCorpRef = true;

	private boolean isDataPowerCtrl = false;

	private boolean dataPowerForceSwitch = true;

	private boolean isShowTableName = true;

	private String datapowerNullStr = null;

	private boolean isAutoProcessPk_org = false;

	private QueryTemplateInfo4Web tempinfo4web ;
	
	private QueryTreeFormatVO queryTreeFormatVO;

    private String webqueryType = "simple";
    
	private String ts ;
	
	public QueryTemplateInfo4Web getTempinfo4web() {
		return tempinfo4web;
	}

	public void setTempinfo4web(QueryTemplateInfo4Web tempinfo4web) {
		this.tempinfo4web = tempinfo4web;
	}
	
	public String getWebqueryType() {
		return webqueryType;
	}

	public void setWebqueryType(String webqueryType) {
		this.webqueryType = webqueryType;
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	public String getDatapowerNullStr() {
		return datapowerNullStr;
	}

	public void setDatapowerNullStr(String datapowerNullStr) {
		this.datapowerNullStr = datapowerNullStr;
	}

	// 联动注册关系
	private List<CompositeMetaVO> compositeVos = null;

	/**
	 * -1 is the value before a query type is set.
	 */
	private int queryType = -1;

	// 查询模式：对于单据来说，查询模式有：
	// 人进、人出、
	// 人进、公式出
	// 公式进、人出
	// 公式进、公式出
	// 其中公式进 是指公式直接注册一个参数

	private QSMode qsmode = QSMode.USER;

	/**
	 * First segment of the key built by getCEKey.
	 */
	private static final String CEKEY_PREFIX = "QT";

	public QSMode getQSMode() {
		return qsmode;
	}

	public void setQSMode(QSMode qsmode) {
		this.qsmode = qsmode;
	}

	/**
	 * @return the funNode
	 */
	public String getFunNode() {
		return this.funNode;
	}

	/**
	 * @param funNode
	 *             the funNode to set
	 */
	public void setFunNode(String funNode) {
		this.funNode = funNode;
	}

	/**
	 * @return the currCorpPk
	 */
	public String getCurrentCorpPk() {
		return this.pk_Cur_Corp;
	}

	/**
	 * @param pk_Corp
	 *             the currCorpPk to set
	 */
	public void setCurrentCorpPk(String pk_Corp) {
		this.pk_Cur_Corp = pk_Corp;
	}

	/**
	 * @return the templateId
	 */
	public String getTemplateId() {
		return this.templateId;
	}

	/**
	 * @param templateId
	 *             the templateId to set
	 */
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	/**
	 * @return the userId
	 */
	public String getUserid() {
		return this.userid;
	}

	/**
	 * @param userid
	 *             the userid to set
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * @return the busiType
	 */
	public String getBusiType() {
		return this.busiType;
	}

	/**
	 * @param busiType
	 *             the busiType to set
	 */
	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}

	/**
	 * @return the isSealedDataShow
	 */
	public boolean isSealedDataShow() {
		return this.isSealedDataShow;
	}

	/**
	 * @param isSealedDataShow
	 *             the isSealedDataShow to set
	 */
	public void setSealedDataShow(boolean isSealedDataShow) {
		this.isSealedDataShow = isSealedDataShow;
	}

	/**
	 * @return the nodekey
	 */
	public String getNodekey() {
		return this.nodekey;
	}

	/**
	 * @param nodekey
	 *             the nodekey to set
	 */
	public void setNodekey(String nodekey) {
		this.nodekey = nodekey;
	}

	/**
	 * @return the pk_Org
	 */
	public String getPk_Org() {
		return this.pk_Org;
	}

	/**
	 * @param pk_Org
	 *             the pk_Org to set
	 */
	public void setPk_Org(String pk_Org) {
		this.pk_Org = pk_Org;
	}

	/**
	 * @return the isMultiCorpRef ， 多组织参照
	 */
	public boolean isMultiCorpRef() {
		return this.isMultiCorpRef;
	}

	/**
	 * @param isMultiCorpRef
	 *             the isMultiCorpRef to set
	 */
	public void setMultiCorpRef(boolean isMultiCorpRef) {
		this.isMultiCorpRef = isMultiCorpRef;
	}

	/**
	 * @return the isDataPowerCtrl
	 */
	public boolean isDataPowerCtrl() {
		return this.isDataPowerCtrl;
	}

	/**
	 * @param isDataPowerCtrl
	 *             the isDataPowerCtrl to set
	 */
	public void setDataPowerCtrl(boolean isDataPowerCtrl) {
		this.isDataPowerCtrl = isDataPowerCtrl;
	}

	/**
	 * @return the dataPowerForceSwitch
	 */
	public boolean isDataPowerForceSwitchOn() {
		return this.dataPowerForceSwitch;
	}

	/**
	 * @param on
	 *             the dataPowerForceSwitch to set
	 */
	public void setDataPowerForceSwitchOn(boolean on) {
		this.dataPowerForceSwitch = on;
	}

	/**
	 * @return the isShowTableName
	 */
	public boolean isShowTableName() {
		return this.isShowTableName;
	}

	/**
	 * @param isShowTableName
	 *             the isShowTableName to set
	 */
	public void setShowTableName(boolean isShowTableName) {
		this.isShowTableName = isShowTableName;
	}

	/**
	 * @return the composevo
	 */
	public List<CompositeMetaVO> getComposeVos() {
		return this.compositeVos;
	}

	/**
	 * @param composevo
	 *             the composevo to set
	 */
	public void setComposeVos(List<CompositeMetaVO> composevo) {
		this.compositeVos = composevo;
	}

	/**
	 * 增加联动注册关系。 接口和PASSIVEKEYCOMPOSE_MODE 中都需要对连动进行注册。
	 *
	 * @param cmvo
	 */
	public void addComposeMetaVO(CompositeMetaVO cmvo) {
		// The list is created on first add, so getComposeVos returns null until something is
		// registered.
		if (this.compositeVos == null) {
			this.compositeVos = new ArrayList<CompositeMetaVO>();
		}
		this.compositeVos.add(cmvo);
	}

	/**
	 * 联动注册的简化方法。 接口和PASSIVEKEYCOMPOSE_MODE 中都需要对连动进行注册。
	 *
	 * @param active
	 * @param passive
	 */
	public void registerComposeMetaVO(String active, String passive) {
		CompositeMetaVO composevo = new CompositeMetaVO();
		composevo.setActiveFieldCode(active);
		composevo.setPassiveFieldCode(passive);
		addComposeMetaVO(composevo);
	}

	/**
	 *
	 * @param active
	 * @param passive
	 */
	public void registerComposeMetaVOs(String[] active, String[] passive) {
		// A null on either side is ignored without registering anything.
		if ((active == null) || (passive == null)) {
			return;
		}

		// Pairs are matched by index, so unequal lengths are rejected before any pair is added.
		if (active.length != passive.length) {
			throw new IllegalArgumentException(
					"array length must be the same.");
		}

		// Each pair is appended in order and duplicates are not filtered.
		for (int i = 0; i < active.length; i++) {
			registerComposeMetaVO(active[i], passive[i]);
		}
	}

	/**
	 * @return the queryType
	 */
	public int getQueryType() {
		return this.queryType;
	}

	/**
	 * @param queryType
	 *             the queryType to set
	 */
	public void setQueryType(int queryType) {
		this.queryType = queryType;
	}

	/**
	 * The key has the form QT.org.user.funNode.nodekey, with null parts left empty, so
	 * "QT.o1.u1.f1." results when nodekey is null; values that contain dots can make different
	 * settings give the same key.
	 */
	public String getCEKey() {
		StringBuilder sb = new StringBuilder();
		sb.append(CEKEY_PREFIX);
		sb.append(".");
		sb.append(valueNotNull(this.getPk_Org()));
		sb.append(".");
		sb.append(valueNotNull(this.getUserid()));
		sb.append(".");
		sb.append(valueNotNull(this.getFunNode()));
		sb.append(".");
		sb.append(valueNotNull(this.getNodekey()));
		return sb.toString();
	}


	/**
	 * Turns null into an empty string so the key never contains the text "null".
	 */
	private static String valueNotNull(String s){
		return (s == null) ? "" : s;
	}

	/**
	 * @return the isAutoProcessPk_org
	 */
	public boolean isAutoProcessPk_org() {
		return this.isAutoProcessPk_org;
	}

	/**
	 * @param isAutoProcessPk_org
	 *             the isAutoProcessPk_org to set
	 */
	public void setAutoProcessPk_org(boolean isAutoProcessPk_org) {
		this.isAutoProcessPk_org = isAutoProcessPk_org;
	}

	/**
	 * @return the orgType
	 */
	public String getOrgType() {
		return orgType;
	}

	/**
	 * @param orgType the orgType to set
	 */
	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	/**
	 * @return the queryTreeFormatVO
	 */
	public QueryTreeFormatVO getQueryTreeFormatVO() {
		return queryTreeFormatVO;
	}

	/**
	 * @param queryTreeFormatVO the queryTreeFormatVO to set
	 */
	public void setQueryTreeFormatVO(QueryTreeFormatVO queryTreeFormatVO) {
		this.queryTreeFormatVO = queryTreeFormatVO;
	}

}
