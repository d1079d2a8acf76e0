package fendetor.pubitf.baseapp.doccheck.util;

import nc.vo.bd.doccheck.BDoccheckVO;
import nc.vo.pub.BusinessException;

/**
 * @Description: docCheckUtil 对接新平台
 */
public interface IDocCheckUtil4NCC {

	/**
	 * 数据插入
	 * 
	 * @param data
	 * @param pk_org
	 * @param funcode
	 * @throws BusinessException
	 */
	void insertSpecialData(String data, String pk_org, String funcode) throws BusinessException;

	/**
	 * 数据删除
	 * 
	 * @param tableName
	 * @param whereStr
	 * @throws BusinessException
	 */
	void deleteSpecialData(String tableName, String whereStr) throws BusinessException;

	/**
	 * 获得对应特别处理数据
	 * 
	 * @param pk_org
	 * @param userID
	 * @return
	 * @throws BusinessException
	 */
	BDoccheckVO[] getSpecialDataVO(String pk_org, String userID) throws BusinessException;

}
