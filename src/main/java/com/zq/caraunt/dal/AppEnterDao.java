/*
 * Wraps app-level web service calls (feedback, launch image, version check, usage agreement,
 * download info) and turns each JSON reply into a result object. Each method builds a parameter
 * map, calls the operation through the shared MobileNetService, skips empty or "anyType{}"
 * replies, and parses the rest. Some methods parse with fastjson and others with Gson. A null
 * return means no usable reply. Endpoints come from the configured base URL except in
 * CheckAgreement, which targets a fixed absolute address.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.IAppEnter;
import com.zq.caraunt.model.AgreeInfoResult;
import com.zq.caraunt.model.AppImgResult;
import com.zq.caraunt.model.OperateResult;
import com.zq.caraunt.model.UserAgreeResult;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.VersionInfoResult;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

public class AppEnterDao implements IAppEnter {
	@Override
	public UserResult AddFeedback(int UserID, String content) {
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Int parameters go into the map boxed as Integer; how they are serialized is left to
		// MobileNetService.
		maps.put("UserID", UserID);
		maps.put("content", content);
		String result = MobileNetService.getInstance().GetWebService("AddFeedback", "http://appservice.example/", ZQConfig.GetServiceUrl() + "AppEnterImg.asmx", maps);
		UserResult aRock = null;
		
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("意见反馈=" + result);
			// Parsed with fastjson here, while GetUseAgree and CheckAgreement use Gson; both map
			// reply fields onto the result class by name.
			aRock = JSON.parseObject(result, UserResult.class);
		}
		return aRock;
	}

	@Override
	public AppImgResult GetAppEnterImg() {
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Sends an empty map because this operation takes no arguments.
		String result = MobileNetService.getInstance().GetWebService("GetAppEnterImg", "http://appservice.example/", ZQConfig.GetServiceUrl() + "AppEnterImg.asmx", maps);
		AppImgResult aRock = null;

		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("app启动广告图片=" + result);
			aRock = JSON.parseObject(result, AppImgResult.class);
		}
		return aRock;
	}

	@Override
	public VersionInfoResult GetAppVersion(int type, String version) {
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("type", type);
		maps.put("version", version);
		// Uses the AppInfor.asmx endpoint.
		String result = MobileNetService.getInstance().GetWebService("GetAppVersion", "http://appservice.example/", ZQConfig.GetServiceUrl() + "AppInfor.asmx", maps);
		VersionInfoResult aRock = null;

		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("app版本更新=" + result);
			aRock = JSON.parseObject(result, VersionInfoResult.class);
		}
		return aRock;
	}
	
	@Override
	public VersionInfoResult GetAppVersion2(int type, String version) {
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("type", type);
		maps.put("version", version);
		// Same operation name and arguments as GetAppVersion, but sent to AppEnterImg.asmx instead
		// of AppInfor.asmx.
		String result = MobileNetService.getInstance().GetWebService("GetAppVersion", "http://appservice.example/", ZQConfig.GetServiceUrl() + "AppEnterImg.asmx", maps);
		VersionInfoResult aRock = null;

		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("app版本更新=" + result);
			aRock = JSON.parseObject(result, VersionInfoResult.class);
		}
		return aRock;
	}

	@Override
	public AgreeInfoResult GetUseAgree(int type) {
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("type", type);
		String result = MobileNetService.getInstance().GetWebService("GetUseAgree", "http://appservice.example/", ZQConfig.GetServiceUrl() + "AppEnterImg.asmx", maps);
		AgreeInfoResult info = null;

		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("使用协议=" + result);
			Gson gson = new Gson();
			info = gson.fromJson(result,AgreeInfoResult.class);
		}
		return info;
	}

	@Override
	public UserAgreeResult CheckAgreement(String version) {
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("version", version);
		// The endpoint is a fixed absolute URL, not built from ZQConfig, so changing the
		// configured base URL does not affect this call.
		String result = MobileNetService.getInstance().GetWebService("CheckAgreement", "http://partnerservice.example/", "http://www.partnerservice.example/interface/ZQGS_AgreementManager.asmx", maps);
		UserAgreeResult info = null;

		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("共生接口使用协议=" + result);
			Gson gson = new Gson();
			// An empty-string result field, e.g. {"result":""}, becomes {"result":{}} before
			// parsing, so Gson reads an empty object there instead of a string. The replace only
			// matches when there is no whitespace around the colon.
			result=result.replace("\"result\":\"\"", "\"result\":{}");
			info = gson.fromJson(result,UserAgreeResult.class);
		}
		return info;
	}
	@Override
	public OperateResult GetDown(int type) {
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("type", type);
		// Uses the Shop/Index.asmx endpoint, the only call in this class on that path.
		String result = MobileNetService.getInstance().GetWebService("GetDown", "http://appservice.example/", ZQConfig.GetServiceUrl() + "Shop/Index.asmx", maps);
		OperateResult aRock = null;

		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("app下载=" + result);
			aRock = JSON.parseObject(result, OperateResult.class);
		}
		return aRock;
	}
}
