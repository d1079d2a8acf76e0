package fendetor.pubitf.baseapp.login;

import nc.vo.pub.BusinessException;

/**
 * 初始化登录服务接口
 *
 */
public interface IIntalizeLoginClass {
	/**
	 * Builds an instance typed as t from classNames, and reports failures as a BusinessException.
	 */
	public <T> T newInstance(Class<T> t,  String classNames) throws BusinessException;
}
