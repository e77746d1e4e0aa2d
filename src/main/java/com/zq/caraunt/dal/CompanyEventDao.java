/*
 * Calls the merchant lottery services. Each method builds a named parameter map and sends it
 * through the MobileNetService singleton to an endpoint made by appending
 * "Lottery/Company/Index.asmx" or "Lottery/Company/Exhibit.asmx" to ZQConfig.GetServiceUrl(). An
 * empty or "anyType{}" reply gives null; any other reply is printed and parsed into a model. Prize
 * parses with Gson, and the other methods use fastjson. The class holds no fields, so calls are
 * independent and need no order.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.ICompanyEvent;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.company.ActiveDetail;
import com.zq.caraunt.model.company.LogisticsConfig;
import com.zq.caraunt.model.company.LotteryList;
import com.zq.caraunt.model.company.PrizeObj;
import com.zq.caraunt.model.company.WinnerObj;
import com.zq.caraunt.model.company.WinnersByItem;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

/**
 * 商家活动抽奖请求
 */
public class CompanyEventDao implements ICompanyEvent {

	@Override
	public LotteryList GetLotteryList(int comID, int Status, int PageIndex,
			int PageSize) {
		LotteryList userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("comID", comID);
		params.put("Status", Status);
		params.put("PageIndex", PageIndex);
		params.put("PageSize", PageSize);
		// The path is appended directly to the configured base, so GetServiceUrl() must return a
		// value ending in a separator for the URL to be well formed.
		String result = MobileNetService.getInstance().GetWebService(
				"GetLotteryList", "http://ns.example/",
				ZQConfig.GetServiceUrl() + "Lottery/Company/Index.asmx", params);
		// A null return covers both an empty reply and the "anyType{}" placeholder, so callers
		// cannot tell these cases apart.
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取商家活动=" + result);
			userResult = JSON.parseObject(result, LotteryList.class);
		}
		return userResult;
	}

	@Override
	public ActiveDetail GetActiveDetail(int aID) {
		ActiveDetail userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("aID", aID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetActiveDetail", "http://ns.example/",
				ZQConfig.GetServiceUrl() + "Lottery/Company/Index.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取活动详情=" + result);
			userResult = JSON.parseObject(result, ActiveDetail.class);
		}
		return userResult;
	}

	@Override
	public WinnersByItem GetWinnersByItem(int cID) {
		WinnersByItem userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The prize item ID is sent under the key "cID" to Exhibit.asmx, not to Index.asmx like
		// the list and detail queries.
		params.put("cID", cID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetWinnersByItem", "http://ns.example/",
				ZQConfig.GetServiceUrl() + "Lottery/Company/Exhibit.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("奖项对应中奖名单=" + result);
			userResult = JSON.parseObject(result, WinnersByItem.class);
		}
		return userResult;
	}

	@Override
	public LogisticsConfig GetLogisticsConfig(int comID) {
		LogisticsConfig userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("comID", comID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetLogisticsConfig", "http://ns.example/",
				ZQConfig.GetServiceUrl() + "Lottery/Company/Index.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("奖项对应中奖名单=" + result);
			userResult = JSON.parseObject(result, LogisticsConfig.class);
		}
		return userResult;
	}

	@Override
	public UserResult Dispatch(int cjpid, String FreightName,
			String FreightCode, String FreightNum) {
		UserResult userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("cjpid", cjpid);
		params.put("FreightName", FreightName);
		params.put("FreightCode", FreightCode);
		params.put("FreightNum", FreightNum);
		// Courier name, code and tracking number are forwarded as given; this method does not
		// check that they are present.
		String result = MobileNetService.getInstance().GetWebService(
				"Dispatch", "http://ns.example/",
				ZQConfig.GetServiceUrl() + "Lottery/Company/Index.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("派发物件=" + result);
			userResult = JSON.parseObject(result, UserResult.class);
		}
		return userResult;
	}

	@Override
	public PrizeObj Prize(String aID, String deviceInfo,String uID) {
		PrizeObj userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("aID", aID);
		params.put("deviceInfo", deviceInfo);
		params.put("uID", uID);
		// The draw sends both the device information and the user ID, the same pair that IsWinner
		// sends later.
		String result = MobileNetService.getInstance().GetWebService(
				"Prize", "http://ns.example/",
				ZQConfig.GetServiceUrl() + "Lottery/Company/Exhibit.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("抽奖=" + result);
			// A new Gson instance is created for each call, and this is the one place in the class
			// that parses with Gson instead of fastjson.
			Gson gson = new Gson();
			userResult = gson.fromJson(result, PrizeObj.class);
		}
		return userResult;
	}

	@Override
	public UserResult Perfect(int ID, String Person, String Mobile,
			String Address, String Postcode) {
		UserResult userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		// ID is the record being completed. The contact fields are passed unchecked, and null
		// values are allowed in the map.
		params.put("ID", ID);
		params.put("Person", Person);
		params.put("Mobile", Mobile);
		params.put("Address", Address);
		params.put("Postcode", Postcode);
		String result = MobileNetService.getInstance().GetWebService(
				"Perfect", "http://ns.example/",
				ZQConfig.GetServiceUrl() + "Lottery/Company/Exhibit.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("完善用户资料=" + result);
			userResult = JSON.parseObject(result, UserResult.class);
		}
		return userResult;
	}

	@Override
	public UserResult RelatedAward(int ID, int uID) {
		UserResult userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The key is "ID" here while other methods use "aID" or "cID", and HashMap keys are
		// case-sensitive, so each spelling must stay as it is.
		params.put("ID", ID);
		params.put("uID", uID);
		String result = MobileNetService.getInstance().GetWebService(
				"RelatedAward", "http://ns.example/",
				ZQConfig.GetServiceUrl() + "Lottery/Company/Exhibit.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("用户关联抽奖=" + result);
			userResult = JSON.parseObject(result, UserResult.class);
		}
		return userResult;
	}

	@Override
	public WinnerObj IsWinner(String deviceInfo, int uID, int aID) {
		WinnerObj userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("deviceInfo", deviceInfo);
		params.put("uID", uID);
		params.put("aID", aID);
		// The parameter order differs from Prize, but because the map is keyed by name, only the
		// key spelling matters, not the order of the put calls.
		String result = MobileNetService.getInstance().GetWebService(
				"IsWinner", "http://ns.example/",
				ZQConfig.GetServiceUrl() + "Lottery/Company/Exhibit.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("判断用户|设备是否中奖=" + result);
			userResult = JSON.parseObject(result, WinnerObj.class);
		}
		return userResult;
	}

	@Override
	public UserResult AcceptingAward(String wID) {
		UserResult userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The winner ID arrives as a String, unlike the int IDs in most methods here, and is
		// forwarded without conversion.
		params.put("wID", wID);
		String result = MobileNetService.getInstance().GetWebService(
				"AcceptingAward", "http://ns.example/",
				ZQConfig.GetServiceUrl() + "Lottery/Company/Index.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("领奖超时确认=" + result);
			userResult = JSON.parseObject(result, UserResult.class);
		}
		return userResult;
	}

};
