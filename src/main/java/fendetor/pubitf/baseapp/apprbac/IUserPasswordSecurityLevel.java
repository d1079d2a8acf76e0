package fendetor.pubitf.baseapp.apprbac;

import java.util.List;

import nc.vo.pub.BusinessException;
import nc.vo.uap.rbac.userpassword.PasswordSecurityLevel;

/**
 * 用户密码安全等级接口服务类
 * 
 * 
 */
public abstract interface IUserPasswordSecurityLevel {
    
    /**
     * 新增单个安全等级信息
     * <p>
     * @param level 安全等级
     * @throws BusinessException
     */
    public String addLevel(PasswordSecurityLevel level) throws BusinessException ;

    /**
     * 批量新增安全等级信息
     * <p>
     * @param levels 安全等级数组
     * @throws BusinessException
     */
    public String[] addLevel(PasswordSecurityLevel[] levels) throws BusinessException ;
    
    /**
     * 根据输入的安全等级信息，删除等级
     * <p>
     * @param levelKey 安全等级数组
     * @throws BusinessException
     */
    public void delLevel(PasswordSecurityLevel[] levelKey) throws BusinessException ;
    
    /**
     * 根据输入的主键，删除安全等级信息
     * <p>
     * @param levelids 主键数组
     * @throws BusinessException
     */
    public void delLevel(String[] levelids) throws BusinessException ;
    
    /**
     * 根据输入的vo，更新安全等级信息
     * <p>
     * @param level 安全等级数组
     * @throws BusinessException
     */
    public void updateLevel(PasswordSecurityLevel[] level) throws BusinessException ;
    
    /**
     * 查询用户的密码安全等级信息
     * <p>
     * @return
     * @throws BusinessException
     */
    public List<PasswordSecurityLevel> queryLevel() throws BusinessException ;
    
}
