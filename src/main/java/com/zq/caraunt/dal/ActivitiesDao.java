/*
 * Calls four operations of one web service at the Activities endpoint, passing arguments as a
 * name-to-value map, and maps the JSON text reply onto result objects with Gson. Every method
 * follows the same steps: build the map, call through the shared MobileNetService instance, skip
 * empty replies, then parse. A null return means no usable reply came back. Gson parse errors are
 * not caught here and reach the caller.
 */
package com.zq.caraunt.dal;

import com.google.gson.Gson;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.IActivities;
import com.zq.caraunt.model.company.ActivityResult;
import com.zq.caraunt.model.company.ActivityRockResult;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

public class ActivitiesDao implements  IActivities{

	@Override
	public ActivityResult GetActivities(String aID){
		// Map keys are the parameter names the remote operation expects, so their spelling must
		// match it exactly, e.g. aID.
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("aID", aID);
		
		// Arguments are the operation name, a fixed URI string, and the endpoint built from the
		// configured base URL plus the service path.
		String result = MobileNetService.getInstance().GetWebService("GetActivities", "http://appservice.example/", ZQConfig.GetServiceUrl() + "Activities/Activities.asmx", maps);
		ActivityResult info = null;
		// Both an empty string and the literal reply "anyType{}" leave info null, so callers get
		// null rather than an empty object.
		if(!StringUtils.isEmpty(result) && !result.equals("anyType{}")){
			System.out.println("活动详情=" + result);
			Gson gson = new Gson();
			// A malformed reply makes fromJson throw, and nothing here catches it.
			info = gson.fromJson(result, ActivityResult.class);
		}
		return info;
	}

	@Override
	public ActivityRockResult GetActivitiesList(String companyID,String pageSize,String pageIndex,String status)
	{
		// The three list methods send paging and status as strings, unchanged. They differ only in
		// the operation name and the log label.
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("companyID", companyID);
		maps.put("pageSize", pageSize);
		maps.put("pageIndex", pageIndex);
		maps.put("status", status);
		
		String result = MobileNetService.getInstance().GetWebService("GetActivitiesList", "http://appservice.example/", ZQConfig.GetServiceUrl() + "Activities/Activities.asmx", maps);
		ActivityRockResult info = null;
		if(!StringUtils.isEmpty(result) && !result.equals("anyType{}")){
			System.out.println("活动和抽奖列表=" + result);
			Gson gson = new Gson();
			info = gson.fromJson(result, ActivityRockResult.class);
		}
		return info;
	}

	@Override
	public ActivityRockResult GetActivityList(String companyID,String pageSize,String pageIndex,String status)
	{
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("companyID", companyID);
		maps.put("pageSize", pageSize);
		maps.put("pageIndex", pageIndex);
		maps.put("status", status);
		
		String result = MobileNetService.getInstance().GetWebService("GetActivityList", "http://appservice.example/", ZQConfig.GetServiceUrl() + "Activities/Activities.asmx", maps);
		ActivityRockResult info = null;
		if(!StringUtils.isEmpty(result) && !result.equals("anyType{}")){
			System.out.println("活动列表=" + result);
			Gson gson = new Gson();
			info = gson.fromJson(result, ActivityRockResult.class);
		}
		return info;
	}

	@Override
	public ActivityRockResult GetLotteryList(String companyID,String pageSize,String pageIndex,String status)
	{
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("companyID", companyID);
		maps.put("pageSize", pageSize);
		maps.put("pageIndex", pageIndex);
		maps.put("status", status);
		
		String result = MobileNetService.getInstance().GetWebService("GetLotteryList", "http://appservice.example/", ZQConfig.GetServiceUrl() + "Activities/Activities.asmx", maps);
		ActivityRockResult info = null;
		// Same empty-reply rule as above: nothing is parsed and null is returned.
		if(!StringUtils.isEmpty(result) && !result.equals("anyType{}")){
			System.out.println("抽奖列表=" + result);
			Gson gson = new Gson();
			info = gson.fromJson(result, ActivityRockResult.class);
		}
		return info;
	}
}
