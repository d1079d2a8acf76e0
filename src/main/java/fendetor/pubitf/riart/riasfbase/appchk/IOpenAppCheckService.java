package fendetor.pubitf.riart.riasfbase.appchk;

import nc.vo.pub.BusinessException;

import fendetor.riart.bean.appchk.AttachedRequest;
import fendetor.riart.bean.appchk.AttachedResponse;

/**
 * 开放的前端应用各种校验接口
 */
public interface IOpenAppCheckService {

	/**
	 * 前端应用上报各种前端签名，验证是否合法
	 *
	 * @param requestBean
	 * @return 验证是否合法
	 * @throws BusinessException
	 */
	public AttachedResponse unitedOpenNodeChk(AttachedRequest requestBean) throws BusinessException;


	/**
	 * 各个Widget校验CIL用
	 *
	 */
	public AttachedResponse checkWidgetCil(AttachedRequest requestBean) throws BusinessException;

	/**
	 * 前端应用上报各种前端签名，验证是否合法（不写日志）
	 *
	 * @param requestBean
	 * @return 验证是否合法
	 * @throws BusinessException
	 */
	public AttachedResponse unitedOpenNodeChkWithoutLog(AttachedRequest requestBean) throws BusinessException;

}
