package fendetor.pubitf.baseapp.login;

import nc.vo.pub.BusinessException;

/**
 * 初始化登录服务接口
 *
 */
public interface IIntalizeLoginClass {
	/**
	 * Builds an instance typed as itf from classname, and reports failures as a BusinessException.
	 */
	public <T> T newInstance(Class<T> itf,  String classname) throws BusinessException;
}
