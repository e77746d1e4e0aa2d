/*
 * Manages the push connection settings, kept as one BTS-encoded JSON string. setPushInfo formats
 * the six parameters as JSON text. SetSharePReferencesValue encodes a value and stores it under a
 * key that also names the file. getPushInfo reads file and key PUSH_SHARE_NAME, then decodes and
 * parses the text into a PushServiceInfo, so settings must be saved with that key to be found.
 * clearPushInfo empties the pushinfo file and sets the static ZQPush.serviceManager to null.
 */
package com.zq.push.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zq.push.model.PushServiceInfo;
import com.zq.push.service.ZQPush;

import org.json.JSONObject;

/**
 * 推送配置
 */
public class ZQPushConfig {
	public static void clearPushInfo(Context context){
		ZQPush.serviceManager=null;
		SharedPreferences sp = context.getSharedPreferences(PushConfig.PUSH_SHARE_NAME,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sp.edit();
		editor.clear();//清除设置信息
		editor.commit();
	}
	/**
	 * 根据绑定服务获取到的参数动态生成配置信息json字符串
	 * @param apikey 密钥
	 * @param bindport 服务端口
	 * @param clientName 注册到服务端的客户端名
	 * @param xmpphost 服务器IP
	 * @param xmppport 通信端口
	 * @param broadcastAction 广播动作
	 * @return 返回一个json字符串配置文件
	 */
	public static String setPushInfo(String apikey,String bindport,String clientName,String xmpphost,String xmppport,String broadcastAction){
		// Values go between single quotes without escaping, which org.json accepts. For example,
		// apikey k gives "apikey":'k'. A value containing a single quote yields text that
		// getPushInfo cannot parse, so it returns null.
		String psuhStr=String.format("{"
				+"\"apikey\":'%s',"
				+"\"bindport\":'%s',"
				+"\"clientName\":'%s',"
				+"\"xmpphost\":'%s',"
				+"\"xmppport\":'%s',"
				+"\"broadcastAction\":'%s'"
				+"}", apikey,bindport,clientName,xmpphost,xmppport,broadcastAction);
		return psuhStr;
	}
	/**
	 * 写入配置文件
	 * @param key
	 * @param value
	 * @param mode
	 * @param context
	 */
	public static void SetSharePReferencesValue(String key,String value,int mode,Context context) {
		// 得到SharedPreferences的实例，key既是文件名也是字段名，mode表示文件的操作模式
		SharedPreferences sp = context.getSharedPreferences(key, mode);

		// 得到SharedPreferences的编辑器
		SharedPreferences.Editor editor = sp.edit();
		// 把编码后的值写入到文件里
		editor.putString(key, BTS.encodeBTS(value));
		// 别忘了提交
		editor.commit();
		System.out.println("写入配置文件完成！");
	}
	
	public static PushServiceInfo getPushInfo(Context context){
		SharedPreferences sp = context.getSharedPreferences(PushConfig.PUSH_SHARE_NAME,Context.MODE_PRIVATE);
		// A null or empty stored string means nothing was saved, and the method returns null.
		String s=sp.getString(PushConfig.PUSH_SHARE_NAME, null);
		PushServiceInfo psInfo=null;
		if(s!=null&&!s.isEmpty()){
			JSONObject jsonObject;
			try {
				// The stored text must have been written through BTS.encodeBTS. A decode failure
				// or any of the six keys missing throws here or below.
				jsonObject = new JSONObject(BTS.decodeBTS(s));
				psInfo = new PushServiceInfo();
				
				psInfo.setApikey(jsonObject.getString("apikey"));
				psInfo.setBindport(jsonObject.getString("bindport"));
				psInfo.setClientName(jsonObject.getString("clientName"));
				psInfo.setXmpphost(jsonObject.getString("xmpphost"));
				psInfo.setXmppport(jsonObject.getString("xmppport"));
				psInfo.setBroadcastAction(jsonObject.getString("broadcastAction"));
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure returns null rather than a partly filled PushServiceInfo.
				psInfo=null;
			}
		}

		return psInfo;
	}
}
