package fendetor.pub.baseapp.util;

import com.yonyou.cloud.common.AbstractCommonConfigKey;
import com.yonyou.cloud.middleware.MiddlewareRuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import nc.bs.framework.redis.Domains;
import nc.bs.framework.redis.Key;
import nc.bs.framework.redis.collections.RedisMap;
import nc.bs.framework.redis.collections.adapter.MapAdapter;

public class Log4MicService  {

  private static Log4MicService log4MicService = null;
  
  static Key log4MicService_key=Key.build("baseapp:log4MicService_map");
  private static Map<String, String>  log4MicService_map =null;

  private Log4MicService() {
	  log4MicService_map =new MapAdapter(Domains.RIA,log4MicService_key);
  }


  /**
   * The null check is not synchronized, so concurrent first calls may each build an instance; all
   * of them back onto the same store key.
   */
  public static Log4MicService getInstance(){

     if( log4MicService == null){
    	 log4MicService = new Log4MicService();
     }
     return log4MicService;
  }

  
  

  

  /**
   * Builds the map again if the static field is still null, using the same domain and key as the
   * constructor.
   */
  private Map<String, String> getLogMap() {
	  if(  log4MicService_map == null){
		  log4MicService_map =new MapAdapter(Domains.RIA,log4MicService_key);
	  }
	  return log4MicService_map;
  }


public void writerLog(String msg,String className) {
	  Date date =new Date();
	  // A new SimpleDateFormat is built on every call, so no formatter instance is shared between
	  // threads.
	  SimpleDateFormat sdf =new SimpleDateFormat("yyyyMMddHHmmss");
	  String timestamp = sdf.format(date);
	  String serviceName = (String)MiddlewareRuntimeEnvironment.get(AbstractCommonConfigKey.APP_CODE);
	  // The key joins the APP_CODE setting, the class name and a second-resolution timestamp, so
	  // two messages from the same service and class within one second share a key; the later one
	  // is appended to the earlier on a new line.
	  String key=serviceName+className+timestamp;
	  String earlier = this.getLogMap().get(key);
	  this.getLogMap().put(key, earlier == null ? msg : earlier + "\n" + msg);
		
	  if(this.getLogMap() instanceof RedisMap) {
	  }
	
	}



}
