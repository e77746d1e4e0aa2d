/*
 * Keeps the push notification switches as booleans in the client_preferences file. settingState
 * treats a missing or false new-message flag as uninitialised and turns all six switches on.
 * getSettingState reads the same six keys in the same order, defaulting to true. writeState sets a
 * single switch, and isOpen reports the new-message switch only when a uid is given.
 */
package com.zq.push.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 推送状态管理
 *
 */
public class PushState {

	public static final String SHOP = "shop";//商城推送
	public static final String SERVICE = "service";//远程服务推送
	public static final String VIBRATION = "SETTINGS_VIBRATE_ENABLED";//震动
	public static final String SOUND ="SETTINGS_SOUND_ENABLED";//提示音
	public static final String NEWMSG ="SETTINGS_NOTIFICATION_ENABLED";//有新消息
	public static final String SYSMSG ="sysmsg";///系统消息
	public static final String FILENAME ="client_preferences";
		
	/**
	 * 设置推送状态，未开启新消息时全部置为开启
	 * @param contex 上下文
	 */
	public static  void settingState(Context contex){
		// The single-key read defaults to false, so an absent key counts as off and triggers the
		// reset. A user who turned new messages off also gets all six switches turned back on.
		boolean isShow=readSharedPreferences(contex,FILENAME,NEWMSG);
		if(isShow!=true){
			writeSharedPreferences(contex,FILENAME,new String[]{
				NEWMSG,SHOP,SERVICE,SOUND,SYSMSG,VIBRATION
			}, new boolean[]{true,true,true,true,true,true});			
		}
	}
	
	
	public static void writeState(Context contex,String key ,boolean value){
		writeSharedPreferences(contex,FILENAME,key,value);
	}
	
	/**
	 * 获取推送方式
	 * @param contex 上下文
	 * @return 各推送开关的状态，未设置时为true
	 */
	public static boolean[] getSettingState(Context contex){
		// Callers index the result by position: 0 NEWMSG, 1 SHOP, 2 SERVICE, 3 SOUND, 4 SYSMSG, 5
		// VIBRATION.
		boolean[] state=readSharedPreferences(contex,FILENAME,new String[]{
				NEWMSG,SHOP,SERVICE,SOUND,SYSMSG,VIBRATION
			},true);	
		return state;
	}
	
	public static boolean isOpen(Context contex,String uid){
		if(uid!=null){
			SharedPreferences sp1 = contex.getSharedPreferences(FILENAME,0);
			// Mode 0 is the value of MODE_PRIVATE, so this opens the same file as the other
			// helpers.
			return sp1.getBoolean(NEWMSG, true); 	
		}else{
			return false;
		}
	}
	
	private static void writeSharedPreferences(Context contex,String str,String key ,boolean value){
		SharedPreferences sp = contex.getSharedPreferences(str,Context.MODE_PRIVATE);
		sp.edit().putBoolean(key,value).commit();
	}
	
	private static void writeSharedPreferences(Context contex,String str,String[] key ,boolean[] value){
		SharedPreferences sp = contex.getSharedPreferences(str,Context.MODE_PRIVATE);
		// The value array must be at least as long as the key array, or indexing throws. Each key
		// is committed on its own, so a failure partway leaves the earlier keys written.
		for(int i=0;i<key.length;i++){
			sp.edit().putBoolean(key[i],value[i]).commit();
		}
		
	}
	
	private static boolean readSharedPreferences(Context contex,String str,String key){
		SharedPreferences sp = contex.getSharedPreferences(str,Context.MODE_PRIVATE);
		// Defaults to false, unlike getSettingState, which defaults to true.
		boolean value=sp.getBoolean(key, false);
		return value;
		
	}
	
	private static boolean[] readSharedPreferences(Context contex,String str,String[] key,boolean def){
		SharedPreferences sp = contex.getSharedPreferences(str,Context.MODE_PRIVATE);
		boolean[] value=new boolean[key.length];
		for(int i=0;i<key.length;i++){
			value[i]=sp.getBoolean(key[i], def);
		}
		return value;
		
	}
}
