/*
 * Static helpers that start and stop BackSocketService and register a SocketReceiver for the
 * "com.socket.receive.jzst" broadcast. socketServiceIntent doubles as the "started" flag, so the
 * service is started at most once until stopMsgService clears it. The receiver is registered once
 * per process.
 */
package com.zq.caraunt.chat.socket;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zq.caraunt.chat.sqlite.DatabaseHelper;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;

public class SocketUtils {
	private static final String TAG = "SocketService ";

	private static Intent socketServiceIntent;/* 启动BackSocketService用到的 */
	private static SocketReceiver receiver;
	private static BroadcastReceiver dynamicReceiver;


	public static void startMsgService(Context context) {
		User user = ConfigHelper.GetUserInfo(context);
		// The service starts only when user info is stored.
		if (user != null) {
			if (socketServiceIntent == null) {
				System.out.println(TAG + "启动socket");
				socketServiceIntent = new Intent(context, BackSocketService.class);			
				context.startService(socketServiceIntent);
				
			}
		}

	}

	public static void stopMsgService(Context context) {
		try {
			 if(socketServiceIntent!=null){
			 context.stopService(socketServiceIntent);
			 socketServiceIntent = null;
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public static void initReceiverAndService(Context context){
		DatabaseHelper.init(context);
		//注册广播接收器
		if(receiver == null){
			// context must be an Activity whose Application is a MyApplication, otherwise the
			// casts throw ClassCastException.
			receiver = new SocketReceiver((MyApplication) ((Activity)context).getApplication());
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.socket.receive.jzst");
			context.registerReceiver(receiver, intentFilter);
		}
		
		startMsgService(context);
	}

}
