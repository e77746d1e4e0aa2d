/*
 * Holds constant service base URLs, XML namespaces, relative service paths and the preferences
 * file name used by the push code.
 */
package com.zq.push.utils;

public class PushConfig {
	
	public static final String ET_SERVICE_URL = "http://interface.push.example/";
	
	public static final String ET_NAMESPACE = "http://push.example/";
	
	public static final String PUSH_NAMESPACE = "http://service.server.androidpn.org/";
	
	public static final String PUSH_SERVICE_DEVBIND = "DevBind/DevBindService";//绑定服务方法名
	
	public static final String ET_PUSH_SERVICE = "User/Pushs.asmx";//远程消息服务
	
	public static final String ET_COMPANY_PARAM_SERVICE = "Shop/Company/Param.asmx";//公司参数服务
	
	/**
	 * This is both the preferences file name and the key under which ZQPushConfig.getPushInfo
	 * looks for the encoded settings.
	 */
	public static final String PUSH_SHARE_NAME = "pushinfo";
	
}
