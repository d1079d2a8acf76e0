/*
 * Contract with one method: getUrl turns a JSON parameter object into a URL string.
 */
package fendetor.pubitf.baseapp.appmessage;

import com.alibaba.fastjson.JSONObject;

import nc.vo.pub.BusinessException;

/**
 * 根据appcode自定义处理消息链接跳转
 * <p>
 * 
 */
public interface IMessageLink {

  String getUrl(JSONObject param) throws BusinessException;

}
