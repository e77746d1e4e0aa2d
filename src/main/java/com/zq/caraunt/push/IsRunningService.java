/*
 * Runs when a push notification is tapped and routes the user. If the app's task is already
 * running, it closes any open reservation detail screen and opens the order detail for the pushed
 * id. Otherwise it launches MainActivity and passes the push id and type along. It handles one
 * start command and then stops itself.
 */
package com.zq.caraunt.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.activity.carstop.ReserveCarDetailActivity;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.CommonUtil;
import com.zq.common.res.ZQPackage;

/**
 * 程序是否唤醒后台
 *
 */
public class IsRunningService extends Service {
	
	private final String LOGTAG ="IsRunningService";
	
	private String PACKNAME = "";
	
	private MyApplication application;
	
	/**
	 * Cleared after the first start, so a later start command that reaches this same instance
	 * before it is destroyed does nothing.
	 */
	private boolean isStart=true;
		
	@Override
	public void onCreate() {
		PACKNAME=ZQPackage.getPackageName(this.getApplicationContext());
		Log.i(LOGTAG, "task is running1 "+CommonUtil.getTaskRunning(this, PACKNAME));
	}
	
	@SuppressWarnings("static-access")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {	
		if(isStart){			
			//获取全局配置
			application=(MyApplication)getApplication();		
			String type= intent.getStringExtra("type");
			String pushid= intent.getStringExtra("pushid");
			//判断应用是否在运行
			if(CommonUtil.getTaskRunning(this, PACKNAME)){
				Log.i(LOGTAG, "启动消息列表");	
				application.finishActivity(ReserveCarDetailActivity.class);
				Log.i(LOGTAG,"push-type="+type);
				Log.i(LOGTAG,"pushid="+pushid);
				// Types "0" and "1" open the same detail screen. Any other type opens nothing, and
				// that includes the empty type Notifier sends for chat messages.
				if(type.equals("0")) {//订单消息
					IntentUtil.ShowCarStopOrderDetailActivity(this, pushid,true);
				}else if(type.equals("1")){//停车泊位到期
					IntentUtil.ShowCarStopOrderDetailActivity(this, pushid,true);
				}
				
			}else{
				Log.i(LOGTAG, "启动应用");				
				Intent i = new Intent(this, MainActivity.class);
				// A new task is needed because the activity is started from a service and not from
				// an activity. The type is passed on under the key "pushtype".
				i.setFlags(i.FLAG_ACTIVITY_NEW_TASK);
				i.putExtra("isFromPush",true);
				i.putExtra("pushid",pushid);
				i.putExtra("pushtype",type);
				
				startActivity(i);
			}		
			isStart=false;
			stopSelf();
		}
		return super.onStartCommand(intent, flags, startId);
	}	
	
	@Override
	public IBinder onBind(Intent intent) {
		Log.i(LOGTAG, "onBind");
		return null;
	}

}
