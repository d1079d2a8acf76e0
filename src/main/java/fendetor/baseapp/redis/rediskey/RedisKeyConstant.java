package fendetor.baseapp.redis.rediskey;

import nc.bs.framework.redis.Key;
import nc.bs.framework.redis.serialize.BaseSerializer;
import nc.vo.pub.lang.UFDateTime;

import ncc.sso.bs.NCCSSORegInfo;

import fendetor.baseapp.login.impl.ResetVO;

/**
 * RedisKey定义类
 * 
 * 
 */
public class RedisKeyConstant {
  /** 单点登录的Token内容存储，数据结构为Map。 **/
  public static Key baseapp_ProtectedLoginHelper_tokenMap = Key.build("baseapp:token")
          .valueSerializer(BaseSerializer.java()).valueEncrypt(true);

  /** 单点登录的随机验证码存储，数据结构为Map。 **/
  public static Key baseapp_RandomChanllengeCodeCenter_chanllengeCodeMap = Key.build("baseapp:chanCode");

  /** 单点登录的注册中心信息存储，数据结构为Map。 **/
  public static Key baseapp_SSORegisterCenter_regInfoMap = Key.buildGlobalScope("baseapp:regInfo")
          .valueSerializer(BaseSerializer.java()).valueEncrypt(true);

  /** 云端单点登录注册中心服务存储，数据结构为Map。 **/
  public static Key baseapp_NCCSSORegisterCenter_regInfoMap = Key.buildGlobalScope("baseapp:nccregInfo")
          .valueType(NCCSSORegInfo.class).valueEncrypt(true);

  /** 图灵表据存储，数据结构为Map。 **/
  public static Key baseapp_CaptchaInstance_captchaMap = Key.build("baseapp:captcha").valueType(UFDateTime.class)
          .valueEncrypt(true);

  /** BCFlowNoProcessorManager实例对象存储，数据结构为Map。 **/
  public static Key baseapp_BCFlowNoProcessorManager_processorMap = Key.build("baseapp:bcprocessor");

  /** 忘记口令页面配置存储，数据结构为Map<String, ResetVO>。 **/
  public static Key baseapp_ResetPswIns_m_ht = Key.build("baseapp:m_ht").valueType(ResetVO.class).valueEncrypt(true);

}
