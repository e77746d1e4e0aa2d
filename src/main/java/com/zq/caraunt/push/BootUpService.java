/*
 * Runs when the service is created at boot and brings push delivery back up. It reads the stored
 * push configuration and, if one exists and push is switched on, it stores the application object
 * in NotificationReceiver, sets up the push client with the notification icon and starts the push
 * service.
 */
package com.zq.caraunt.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zq.caraunt.R;
import com.zq.caraunt.config.MyApplication;
import com.zq.push.model.PushServiceInfo;
import com.zq.push.service.ZQPush;
import com.zq.push.utils.PushState;
import com.zq.push.utils.ZQPushConfig;

public class BootUpService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can only be started and never bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		PushServiceInfo pushinfo=ZQPushConfig.getPushInfo(this);
		if(pushinfo!=null)
		{			
			System.out.println("开机启动时开启推送");
			if(PushState.isOpen(this.getApplicationContext(), "")){
		    	NotificationReceiver.application = (MyApplication) getApplication();
		    	ZQPush.initZQPush(this, pushinfo,R.drawable.notification_icon);
		    	ZQPush.startPushService(this,true);
			}
		}else
		{
			System.out.println("开机启动时找不到相关推送配置信息");
		}
	}
}
