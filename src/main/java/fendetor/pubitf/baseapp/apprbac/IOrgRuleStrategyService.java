package fendetor.pubitf.baseapp.apprbac;

/**
 * 用于对某节点下特定表的记录的可编辑性判断的策略
 */
public interface IOrgRuleStrategyService{
	
	/**
	 * 获取业务元素所宿主单据所归属的规则策略
	 * 
	 * @param resCode
	 * @return
	 */
	public Object getRuleStrategy(String resCode);  
	
}
