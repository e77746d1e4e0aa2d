/*
 * Records which users and companies the app has seen. Two Gson-serialized lists are kept in
 * SharedPreferences through ConfigHelper, under keys "stuserkey2014" and "stcompanykey2014". The
 * Get methods load a list, the Write methods read it, append one record and save the whole list
 * back, and the Check methods scan a loaded list for an id. Nothing removes records, and
 * duplicates are allowed.
 */
package com.zq.caraunt.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zq.caraunt.model.company.CompIsLoginOrIn;
import com.zq.caraunt.model.usercenter.UseIsLogin;

import java.util.ArrayList;
import java.util.List;

/**
 * 有无在公司控制
 * 
 */
public class UserControl {

	/**
	 * 检测 是否存在该用户的在里面
	 * 
	 * */
	public static boolean CheckExistsId(List<UseIsLogin> list, String uid) {
		boolean isExist = false;

		if (list != null) {
			for (UseIsLogin record : list) {
				// A record whose uid is null throws here; the scan stops at the first equal id.
				if (record.getUid().equals(uid)) {
					isExist = true;
					break;
				}
			}
		}
		return isExist;
	}

	/**
	 * 检测 是否存在该公司的在里面
	 * 
	 * */
	public static boolean CheckCompId(List<CompIsLoginOrIn> list, String uid) {
		boolean isExist = false;

		if (list != null) {
			for (CompIsLoginOrIn record : list) {
				if (record.getId().equals(uid)) {
					isExist = true;
					break;
				}
			}
		}
		return isExist;
	}

	/**
	 * 判断该名片是否是我的名片,并根据名片id判断该名片是否在我的名片夹里
	 * 
	 * */
	public static boolean CheckCardIn(List<UseIsLogin> list, String uid) {
		boolean isExist = false;

		if (list != null) {
			for (UseIsLogin record : list) {
				// Both conditions must hold on the same record: for [{uid 7, flag n}, {uid 7, flag
				// y}], only the second record makes the result true.
				if (record.getUid().equals(uid) && record.getFlag().equals("y")) {
					isExist = true;
					break;
				}
			}
		}
		return isExist;
	}

	/**
	 * 根据用户id判断 用户的REED是否在 在我的REED列表里面
	 * 
	 * */
	public static boolean CheckInfoIn(List<UseIsLogin> list, String uid) {
		boolean isExist = false;

		if (list != null) {
			for (UseIsLogin record : list) {
				if (record.getUid().equals(uid) && record.getGoInfo().equals("y")) {
					isExist = true;
					break;
				}
			}
		}
		return isExist;
	}

	/**
	 * 获取 我的REED 和我的名片 的信息列表
	 * */
	public static List<UseIsLogin> GetInfoList(Context context) {
		String json = ConfigHelper.GetValueBySharePreference("stuserkey2014", 0, context);

		Gson gson = new Gson();
		// Gson returns null for a null or empty stored string, so callers must handle a null list.
		List<UseIsLogin> list = gson.fromJson(json, new TypeToken<List<UseIsLogin>>() {
		}.getType());

		return list;
	}

	/**
	 * 获取店铺信息的 列表
	 * */
	public static List<CompIsLoginOrIn> GetCompInfoList(Context context) {
		String json = ConfigHelper.GetValueBySharePreference("stcompanykey2014", 0, context);

		Gson gson = new Gson();
		List<CompIsLoginOrIn> list = gson.fromJson(json, new TypeToken<List<CompIsLoginOrIn>>() {
		}.getType());

		return list;
	}

	/**
	 * 写店铺id记录到SharePreference中
	 * 
	 * */
	public static void WriteCompInfo(Context context, String compId) {
		// Always appends, even if compId is already stored, and CheckCompId still finds it.
		List<CompIsLoginOrIn> list = GetCompInfoList(context);
		if (list == null) {
			list = new ArrayList<CompIsLoginOrIn>();
		}

		CompIsLoginOrIn record = new CompIsLoginOrIn();
		record.setId(compId);
		list.add(record);

		Gson gson = new Gson();
		String jsonList = gson.toJson(list);

		ConfigHelper.SetSharePReferencesValue("stcompanykey2014", jsonList, 0, context);
	}

	/**
	 * 写信息摇一摇的id对提供者看过与不看的记录到SharePreference中
	 * 
	 * */
	public static void WriteRock(Context context, String uid, String goinfo, String goFlag) {

		List<UseIsLogin> list = GetInfoList(context);

		if (list == null) {
			list = new ArrayList<UseIsLogin>();
		}

		UseIsLogin record = new UseIsLogin();
		record.setUid(uid);
		record.setGoInfo(goinfo);
		record.setFlag(goFlag);

		// Adds a new record each call rather than updating the earlier one for the same uid, so
		// the Check methods see the oldest matching record first.
		list.add(record);

		Gson gson = new Gson();
		String jsonList = gson.toJson(list);

		ConfigHelper.SetSharePReferencesValue("stuserkey2014", jsonList, 0, context);
	}

}
