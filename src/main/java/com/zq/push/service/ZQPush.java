/*
 * Entry point for a push client, used through static methods only. It configures and holds a
 * single ServiceManager, starts or stops it according to stored switches, and binds or unbinds the
 * device to a user over SOAP on a background task. getPushAddressAndStartService chains the steps:
 * pick settings from the server result or defaults, record disabled push types, initialise, start
 * or stop, then bind. initZQPush must succeed before startPushService, or starting logs a failure
 * and returns -1.
 */
package com.zq.push.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zq.push.client.ServiceManager;
import com.zq.push.factory.ETFactory;
import com.zq.push.model.PushInfo;
import com.zq.push.model.PushInfoResult;
import com.zq.push.model.PushServiceInfo;
import com.zq.push.model.PushServiceResult;
import com.zq.push.utils.AppUtil;
import com.zq.push.utils.EncodeUtils;
import com.zq.push.utils.PushState;
import com.zq.push.utils.StringUtils;
import com.zq.push.utils.ZQPushConfig;

/**
 * 所有操作入口（只需要用到里面的方法即可，类不需要创建实例）
 * 
 */
public class ZQPush
{
	/** 业务管理 */
	public static ServiceManager serviceManager;

	/** 本地存储的参数  用于存储开关等*/
	private static SharedPreferences sharedPrefs;

	/** 初始化参数 */
	private static final String TAG_TITLE = "---蓝海推送服务---";
	private static final String TAG = "PushService";

    /** 构造推送信息数据 用于不同情况下请求推送是否打开  */
    public static String typeToName(int i){
    	// Maps server push type codes to the keys passed to PushState.writeState. Codes 4, 5 and
    	// 99 give the same keys the isNotification readers look up, and unknown codes give null.
    	switch (i) {
		case 1:
			return "shop";
		case 2:
			return "service";
		case 3:
			return "sysmsg";
		case 4:
			return "SETTINGS_SOUND_ENABLED";
		case 5:
			return "SETTINGS_VIBRATE_ENABLED";
		case 99:
			return "SETTINGS_NOTIFICATION_ENABLED";
		default:
			return null;
		}
    }
    
	/**
	 * 初始化推送服务
	 * 
	 * @param context	环境变量
	 * @param pushInfo 推送服务数据
	 * @param notificationIcon 通知栏图标
	 */
	public static void initZQPush(Context context,PushServiceInfo pushInfo,int notificationIcon) {

		//判空处理
		if(pushInfo == null){
			// 未初始化的
			Log.i(TAG, TAG_TITLE + " 尚未配置推送所需信息");
			return;
		}else{
			// Fields are checked in turn, and the first empty one aborts with a log line; apikey
			// and bindport are not checked.
			if (StringUtils.isEmpty(pushInfo.getBroadcastAction())) {
				// 未初始化的
				Log.i(TAG, TAG_TITLE + " 尚未配置推送所需信息:BroadcastAction");
				return;
			}
			if (StringUtils.isEmpty(pushInfo.getClientName())) {
				// 未初始化的
				Log.i(TAG, TAG_TITLE + " 尚未配置推送所需信息:ClientName");
				return;
			}
			if (StringUtils.isEmpty(pushInfo.getXmpphost())) {
				// 未初始化的
				Log.i(TAG, TAG_TITLE + " 尚未配置推送所需信息:Xmpphost");
				return;
			}
			if (StringUtils.isEmpty(pushInfo.getXmppport())) {
				// 未初始化的
				Log.i(TAG, TAG_TITLE + " 尚未配置推送所需信息:Xmppport");
				return;
			}
		}
		
	
		
		// Only the first valid call builds the ServiceManager, so settings or an icon passed in
		// later calls are ignored.
		if (serviceManager == null) {
			// 初始化
			serviceManager = new ServiceManager(context,pushInfo);
			serviceManager.setNotificationIcon(notificationIcon);
			Log.i(TAG, TAG_TITLE + " 初始化推送服务");
		} else {
			// 已经初始化的
			Log.i(TAG, TAG_TITLE + " 已经处于初始化状态");
		}
	}

	/**
	 * 请求开始接收推送
	 * @param context	环境变量
	 * @param isDirectStart	为false且用户未打开推送时直接返回失败
	 * */
	public static int startPushService(Context context, boolean isDirectStart) {
		int result= -1;//-1表示失败

		// With isDirectStart false, a disabled switch returns at once. With true, the switch is
		// still checked below, so a disabled switch also yields -1. Only switch on plus an
		// existing manager returns 1.
		if(!isDirectStart && !isNotificationEnabled(context)){
			// 当开关处于打开状态，方可启动推送
			Log.e(TAG, TAG_TITLE+" 启动失败：用户尚未打开推送！");
			return -1;
		}
		
		if(isNotificationEnabled(context)){
			if (serviceManager != null) {
				serviceManager.startService();
				Log.i(TAG, TAG_TITLE + " 启动成功");
				result = 1;//1表示启动
			} else {//期待中不发生的情况
				// 发生异常：需要判断是否未初始化
				Log.e(TAG, TAG_TITLE + " 启动失败：是否尚未初始化？");
			}
		}else{
			// 当开关处于打开状态，方可启动推送
			Log.e(TAG, TAG_TITLE+" 启动失败：用户没有打开推送");
		}
		return result;
	}

	/** 停止推送服务 */
	public static void stopPushService() {
		// Does nothing before initialisation.
		if (serviceManager != null) {
			// 请求关闭推送
			serviceManager.stopService();
			// 写出状态
			Log.i(TAG, TAG_TITLE + " 已关闭");
		}
	}
	
	/**
	 * 加载推送配置
	 * @return url
	 */
	private static String loadProperties(Context context){
		PushServiceInfo info = ZQPushConfig.getPushInfo(context);
		return info==null ? null : "http://" + info.getXmpphost()
				+ (StringUtils.isEmpty(info.getBindport()) ? "" : ":" + info.getBindport()) 
				+ "/service/";
	}
	
	static int count = 0;
	/**
	 * 首次绑定设备（覆盖之前的绑定设备），需要输入xmppt用户名
	 * @param context 环境变量
	 * @param xmppUserName xmpp用户名
	 */
	public static void devBind(Context context, String xmppUserName){
		Log.i(TAG, TAG_TITLE+" 进行设备绑定 "+ xmppUserName + ";" + (++count));
		// Each call creates and runs a fresh task, since an AsyncTask instance can execute only
		// once.
		DevBindTask devBindTask = new DevBindTask(context,xmppUserName, true);
		devBindTask.execute();
	}
	
	/** 设备解除绑定 */
	public static void unDevBind(Context context, String xmppUserName){
		Log.i(TAG, TAG_TITLE + " 进行设备解绑");
		DevBindTask devBindTask = new DevBindTask(context,xmppUserName,false);
		devBindTask.execute();
	}
	
	/**
	 * 设备绑定/解除绑定异步请求
	 */
	private static class DevBindTask extends AsyncTask<Void, Integer, String> {

		private Context context;

		/** 推送信息 */
		private PushServiceInfo pushServiceInfo;
		
		/** 绑定的用户名 */
        private String userID;
		
		/** 绑定类型：true=绑定；false=解除绑定 */
        private boolean isBind;

		/**
		 * Settings are read from ZQPushConfig on the calling thread, when the task is built.
		 */
		public DevBindTask(Context context, String xmppUserName,boolean isBind) {
			super();
			this.context = context;
			this.isBind = isBind;
			this.userID = xmppUserName;
			// 获取推送信息
			this.pushServiceInfo = ZQPushConfig
					.getPushInfo(context);
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				if (!StringUtils.isEmpty(userID)) {
					// 获取推送服务器接口地址
					String url = loadProperties(context);
					// 验证接口地址是否空
					if (StringUtils.isEmpty(url)) {
						return "读取不到绑定链接";
					} else {
						TelephonyManager telephonyManager = (TelephonyManager) context
								.getSystemService(Context.TELEPHONY_SERVICE);

						// The token is the MD5 hex of the telephony device ID followed by the
						// client name, so one device gets a different token per client; for
						// example, ID 123 and client shop hash 123shop.
						String devID = telephonyManager.getDeviceId()+ this.pushServiceInfo.getClientName();
						// 生成唯一的 客户端唯一标识：IMEI + 客户端名称
		                String md5DevID = EncodeUtils.EncodeMD5Hex(devID);
		                
		                Log.i(TAG, 
		                "username = "+ this.userID
		                +"\ndevtoken = "+ md5DevID
		                +"\nbrand = "+ Build.MANUFACTURER
		                +"\nmode = "+ Build.PRODUCT
		                +"\nos = Android"
		                +"\nversion = "+ Build.VERSION.RELEASE
		                +"\nclient = "+ this.pushServiceInfo.getClientName()
		                +"\nappversion = "+ AppUtil.getPackageVersion(context)
		                );
		                
						// 请求绑定
						return isBind ? ETFactory.Instance().CreatePush()
								.AddBind(url, this.userID,
										md5DevID,
										Build.MANUFACTURER,
										Build.PRODUCT,
										"Android",
										Build.VERSION.RELEASE,
										this.pushServiceInfo.getClientName(),
										AppUtil.getPackageVersion(context)) : ETFactory
								.Instance().CreatePush()
								.UnBind(url, this.userID,
										md5DevID,
										"Android",
										this.pushServiceInfo.getClientName());
					}
				} else {
					return "绑定|解绑 请求失败，读取不到用户信息";
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception, such as a null PushServiceInfo, ends up as this message. A null
				// result instead means the SOAP call returned nothing.
				return "绑定|解绑 请求失败，程序异常";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.i(TAG, TAG_TITLE+"接口返回状态 （若为null,有可能catch了） "+ result);
		}
	}
	
	
	/**
	 * 1 <-->shop
	 * 2 <-->service
	 * 3 <-->sysmsg
	 * 99<-->SETTINGS_NOTIFICATION_ENABLED
	 * 4 <-->SETTINGS_SOUND_ENABLED
	 * 5 <-->SETTINGS_VIBRATE_ENABLED
	 * @param context 环境变量
	 * @param userName 用户ID
	 * @param notificationIcon 通知图标
	 */
	public static void getPushAddressAndStartService(Context context,final String userName,final String broadcastAction,final String clientName,final int notificationIcon,PushServiceResult result,PushInfoResult pushInfoResult){
		PushServiceInfo info;
		// Defaults are used when the result is missing, reports -1 or lacks settings. Otherwise
		// the server settings are kept, with client name and broadcast action overridden by the
		// caller's values.
		if(result==null || result.getRet().equals("-1") || result.getInfo()==null){
			Log.i(TAG, TAG_TITLE+"获取参数失败1 返回默认数据");
			info = new PushServiceInfo();
			info.setApikey("YOUR_API_KEY");
			info.setXmppport("8381");
			info.setClientName(clientName);
			info.setXmpphost("push.example");
			info.setBindport("");
			info.setBroadcastAction(broadcastAction);
		}else{
			Log.i(TAG, TAG_TITLE+"获取参数成功");
			info = result.getInfo();
			info.setClientName(clientName);
			info.setBroadcastAction(broadcastAction);
		}
		Log.i(TAG, TAG_TITLE+"准备启动");
		// 默认为开
		boolean start = true;
		
		if(pushInfoResult!=null){
			// settingState runs before the per-type writes. Every reported type is switched off,
			// and type 99 also stops the service below.
			PushState.settingState(context);
		 	if(pushInfoResult!=null && pushInfoResult.getList()!=null && pushInfoResult.getList().size()>0){
		 		for(PushInfo push : pushInfoResult.getList()){
		 			if(push.getPushtype()==99){
		 				start = false;
		 				Log.i(TAG, TAG_TITLE+"存在类型 "+ push.getPushtype() + " 将其设为关闭");
		 			}
		 			PushState.writeState(context, typeToName(push.getPushtype()), false);
		 		}
		 	}
		}
		
		//初始化推送的APIKEY，HOST等
		ZQPush.initZQPush(context, info, notificationIcon);

		// startPushService runs with isDirectStart true, so it still returns -1 if the local
		// notification switch is off.
		if (start) {
			Log.i(TAG, TAG_TITLE+"服务端的开关：开");
			//启动推送
			ZQPush.startPushService(context, true);
		} else {
			Log.i(TAG, TAG_TITLE+"服务端的开关：关");
			//关闭推送
			ZQPush.stopPushService();
		}
		
		// A device is always bound, under a fixed fallback name when no user name is given.
		if(!StringUtils.isEmpty(userName)){
			//保存用户名，绑定用
			//设置用户ID
			devBind(context, userName);
			Log.i(TAG, TAG_TITLE+"找到用户信息");
		}else{
			devBind(context, "未绑定");
			Log.i(TAG, TAG_TITLE+"找不到用户信息");
		}
	}

    
    
	/**
	 * Each reader reopens client_preferences into the static field. Missing keys fall back to
	 * defaults: icon 0, notification, sound and vibration on, toast off.
	 */
	public static int getNotificationIcon(Context context) {
		sharedPrefs = context.getSharedPreferences(
				"client_preferences", Context.MODE_PRIVATE);
		return sharedPrefs.getInt("NOTIFICATION_ICON", 0);
	}

	public static boolean isNotificationEnabled(Context context) {
		sharedPrefs = context.getSharedPreferences(
				"client_preferences", Context.MODE_PRIVATE);
		return sharedPrefs.getBoolean("SETTINGS_NOTIFICATION_ENABLED",
				true);
	}

	public static boolean isNotificationSoundEnabled(Context context) {
		sharedPrefs = context.getSharedPreferences(
				"client_preferences", Context.MODE_PRIVATE);
		return sharedPrefs.getBoolean("SETTINGS_SOUND_ENABLED", true);
	}

	public static boolean isNotificationVibrateEnabled(Context context) {
		sharedPrefs = context.getSharedPreferences(
				"client_preferences", Context.MODE_PRIVATE);
		return sharedPrefs.getBoolean("SETTINGS_VIBRATE_ENABLED", true);
	}

	public static boolean isNotificationToastEnabled(Context context) {
		sharedPrefs = context.getSharedPreferences(
				"client_preferences", Context.MODE_PRIVATE);
		return sharedPrefs.getBoolean("SETTINGS_TOAST_ENABLED", false);
	}
	
}
