/*
 * Turns push payload JSON into a Chinese notice sentence or a map of five fields. Both methods
 * return null for null input or when parsing fails, such as malformed JSON or a missing key.
 */
package com.zq.caraunt.push;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送服务类
 */
public class PushService {
	
	private static String TAG = "PushService";

	/**
	 * 从推送消息生成提示文字
	 * 
	 * @param jsonString
	 *            json格式的字符串
	 * @return 提示文字，解析失败时为null
	 */
	public static String getMessage(String jsonString) {
		String result = null;
		if (jsonString != null) {
			try {
				org.json.JSONObject jsonObject = new org.json.JSONObject(jsonString);
				// getString throws on an absent key, so both keys are required; send_num 3 and
				// msg_num 5 yield a notice of 3 friends sending 5 messages.
				String sendNum = jsonObject.getString("send_num");
				String msgNum = jsonObject.getString("msg_num");
				result = "有" + sendNum + "位好友给您发送了" + msgNum + "条消息";
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static Map<String, String> getMessageFor(String jsonString) {
		Map<String, String> resultMap = null;
		if (jsonString != null) {
			try {
				resultMap = new HashMap<String, String>();
				org.json.JSONObject jsonObject = new org.json.JSONObject(jsonString);
				resultMap.put("title", jsonObject.getString("title"));
				resultMap.put("content", jsonObject.getString("content"));
				resultMap.put("pushid", jsonObject.getString("pushid"));
				resultMap.put("type", jsonObject.getString("type"));
				resultMap.put("companyid", jsonObject.getString("companyid"));
				System.out.println(jsonObject.getString("title"));
				System.out.println(jsonObject.getString("content"));
				System.out.println(jsonObject.getString("pushid"));
				System.out.println(jsonObject.getString("type"));
				System.out.println(jsonObject.getString("companyid"));
			} catch (JSONException e) {
				// The map was created before parsing, so it is dropped here rather than returned
				// half filled.
				resultMap = null;
				e.printStackTrace();
			}
		}
		return resultMap;
	}
}
