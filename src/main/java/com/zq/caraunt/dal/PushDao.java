/*
 * Client for the push-settings web service. Each method puts its arguments into a name-to-value
 * map and calls MobileNetService's GetWebService with an operation name, a fixed namespace and an
 * endpoint built from the configured service base URL. It then parses the returned JSON string
 * into a result model. Every method returns null when the reply is empty or equals the literal
 * "anyType{}", so callers must check for null. No state is kept between calls.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.IPush;
import com.zq.caraunt.model.CommonResult;
import com.zq.caraunt.model.UserResult;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;
import com.zq.push.model.PushInfoResult;
import com.zq.push.model.PushServiceResult;

import java.util.HashMap;

/**
 * 推送设置API
 */
public class PushDao implements IPush {

	/**
	 * 消息推送设置列表
	 */
	@Override
	public PushInfoResult GetList(int userID){
		// Map keys are case-sensitive strings that name the remote parameters, so renaming
		// "userID" changes the request.
		HashMap<String,Object> maps=new HashMap<String, Object>();
		maps.put("userID", userID);
		String webservicestring = MobileNetService.getInstance().
				GetWebService(
						"GetList", 
						"http://service.example/", 
						ZQConfig.GetServiceUrl() + "User/Pushs.asmx", 
						maps);
		// Result stays null when the reply is empty or "anyType{}". A null return therefore means
		// no usable data, not an exception.
		PushInfoResult result=null;
		if (!StringUtils.isEmpty(webservicestring)&&(!webservicestring.equals("anyType{}"))) {
			System.out.println("用户开关列表="+webservicestring);
			result=JSON.parseObject(webservicestring, PushInfoResult.class);

		}
		return result;
	}


	/**
	 * 打开或者关闭用户开关
	 */
	@Override
	public UserResult Switch(int userID,int PushType,String status){
		// Both the int PushType and the String status are forwarded unchanged; there is no check
		// on their values here.
		HashMap<String,Object> maps=new HashMap<String, Object>();
		maps.put("userID", userID);
		maps.put("PushType", PushType);
		maps.put("status", status);
		String webservicestring = MobileNetService.getInstance().
				GetWebService(
						"Switch", 
						"http://service.example/", 
						ZQConfig.GetServiceUrl() + "User/Pushs.asmx", 
						maps);
		UserResult result=null;
		if (!StringUtils.isEmpty(webservicestring)&&(!webservicestring.equals("anyType{}"))) {
			System.out.println("用户开关设置="+webservicestring);
			result=JSON.parseObject(webservicestring, UserResult.class);

		}
		return result;
	}
	/**
	 * 获取对应类型消息推送的链接
	 */
	@Override
	public CommonResult AttentionPushLink(int PushUserID){
		HashMap<String,Object> maps=new HashMap<String, Object>();
		maps.put("PushUserID", PushUserID);
		String webservicestring = MobileNetService.getInstance().
				GetWebService(
						"AttentionPushLink", 
						"http://service.example/", 
						ZQConfig.GetServiceUrl() + "User/Pushs.asmx", 
						maps);
		CommonResult result=null;
		if (!StringUtils.isEmpty(webservicestring)&&(!webservicestring.equals("anyType{}"))) {
			System.out.println("获取推送的链接="+webservicestring);
			// Unlike the other methods, this one parses with Gson rather than fastjson, so
			// CommonResult's fields map by Gson's rules.
			Gson gson=new Gson();
			result=gson.fromJson(webservicestring, CommonResult.class);
		}
		return result;
	}

	/**
	 * 获取推送的服务器地址
	 */
	@Override
	public PushServiceResult GetPushURL(){
		// The map stays empty because the operation takes no arguments. The call targets
		// Shop/Company/Param.asmx instead of the User/Pushs.asmx endpoint the other three methods
		// use.
		HashMap<String,Object> maps=new HashMap<String, Object>();
		String webservicestring = MobileNetService.getInstance().
				GetWebService(
						"GetPushURL", 
						"http://service.example/", 
						ZQConfig.GetServiceUrl() + "Shop/Company/Param.asmx", 
						maps);
		PushServiceResult result=null;
		if (!StringUtils.isEmpty(webservicestring)&&(!webservicestring.equals("anyType{}"))) {
			System.out.println("GetPushURL="+webservicestring);
			result=JSON.parseObject(webservicestring, PushServiceResult.class);
		}
		return result;
	}

}
