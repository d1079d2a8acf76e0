package fendetor.framework.querytemplate.editor;

import nc.ui.querytemplate.meta.FilterMeta;

/**
 * 提供参照权限的源数据判断
 */
public interface IDataPowerEnableJudger {

	/**
	 * 参照是否要预置数据权限
	 * @param filterMeta FilterMeta
	 * @param isPowerEnabledOfBDRef boolean
	 * @return boolean 
	 */
	boolean isDataPowerEnabled(FilterMeta filterMeta, boolean isPowerEnabledOfBDRef);
}
