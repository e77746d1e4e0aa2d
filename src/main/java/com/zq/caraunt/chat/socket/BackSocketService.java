/*
 * Android service that keeps a chat socket connection alive and turns its events into broadcasts
 * limited to this app. onCreate reads the stored user, tries a connection from the "SocketURL"
 * preference and starts a ReConnection thread that retries every 15 seconds until connect finds a
 * started socket. The SocketThread reports to the handler: code 2 logs in and starts a
 * NotifyServer heartbeat, -1 stops the heartbeat and restarts reconnecting, and codes 0, 1, 3, 4
 * and 5 become SOCK_ACTION broadcasts. Bound clients reach send, setRead and the other
 * pass-throughs via ServiceBinder; these return false while the socket is absent or not started.
 */
package com.zq.caraunt.chat.socket;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zq.caraunt.chat.sqlite.MsgUtil;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.other.StringUtils;

@SuppressLint("HandlerLeak")
public class BackSocketService extends Service {
	
	MyApplication application;
	private boolean firstConnect = true;
	private NotifyServer ns;
	private ReConnection rc;
	private SocketThread socket;
	private User user;
	private ServiceBinder mBinder = new ServiceBinder();
	private String ip="";
	private int port=0;

	/**
	 * Created while the service is constructed, so it runs on that thread's looper rather than on
	 * the socket thread; msg.what selects the event.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -1:
				// 连接失败，停止心跳并重新连接
				if (ns != null) {
					ns.starting = false;
					ns.interrupt();
				}
				// Each failure starts a new reconnect thread; the earlier one is stopped
				// before its reference is replaced.
				if (rc != null) {
					rc.starting = false;
					rc.interrupt();
				}
				rc = new ReConnection();
				rc.start();
				break;
			case 0: {
				// msg.obj must be a ChatMessage here; it travels serialized under "obj" with
				// msg_type "msg".
				ChatMessage cmsg = (ChatMessage) msg.obj;
				Intent intent = new Intent();
				intent.setAction(SocketReceiver.SOCK_ACTION);
				intent.putExtra("msg_type", "msg");
				// Limiting the broadcast to this package keeps other apps from receiving chat
				// content.
				intent.setPackage(getPackageName());
				Bundle bundle = new Bundle();
				bundle.putSerializable("obj", cmsg);
				intent.putExtras(bundle);
				sendBroadcast(intent, null);
				break;
			}
			case 1: {
				// msg.obj must be a Result, sent under "obj" with msg_type "result".
				Result result = (Result) msg.obj;
				Intent intent2 = new Intent();
				intent2.setAction(SocketReceiver.SOCK_ACTION);
				Bundle b = new Bundle();
				b.putSerializable("obj", result);
				intent2.putExtras(b);
				intent2.putExtra("msg_type", "result");
				intent2.setPackage(getPackageName());
				sendBroadcast(intent2, null);
				break;
			}
			case 2:
				// 连接成功，登录并启动心跳
				if (socket != null && socket.isStart()&&user!=null) {
					socket.setLoginName(user.getUserId());
				} else {
					SocketUtils.stopMsgService(BackSocketService.this);
				}
				firstConnect = false;
				ns = new NotifyServer();
				ns.start();
				break;
			case 3: {

				Intent intent = new Intent();
				intent.setAction(SocketReceiver.SOCK_ACTION);
				intent.putExtra("msg_type", "list");
				intent.setPackage(getPackageName());
				// Codes 3, 4 and 5 forward msg.obj as text under "msgs", tagged "list", "msgs" and
				// "push"; SocketReceiver parses only "push".
				intent.putExtra("msgs", msg.obj.toString());
				sendBroadcast(intent, null);
				break;
			}
			case 4: {

				Intent intent = new Intent();
				intent.setAction(SocketReceiver.SOCK_ACTION);
				intent.putExtra("msg_type", "msgs");
				intent.setPackage(getPackageName());
				intent.putExtra("msgs", msg.obj.toString());
				sendBroadcast(intent, null);
				break;
			}
			case 5: {

				Intent intent = new Intent();
				intent.setAction(SocketReceiver.SOCK_ACTION);
				intent.putExtra("msg_type", "push");
				intent.setPackage(getPackageName());
				intent.putExtra("msgs", msg.obj.toString());
				sendBroadcast(intent, null);
				break;
			}
			}
		}
	};
	
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onCreate() {

		super.onCreate();
		application = (MyApplication) this.getApplication();
		user = ConfigHelper.GetUserInfo(this);
		
		MsgUtil.notifyNoRead(this, user);
		firstConnect = true;
		// connecting creates a SocketThread only when an address is known; the ReConnection
		// started next retries either way.
		connecting();
		rc = new ReConnection();
		rc.start();
	}

	//读取ip和port
	private void readIpAndPort()
	{
		// Expects "host:port". For example, "host:9000" gives ip "host" and port 9000. A value
		// without exactly one colon leaves ip empty, and a non-numeric port becomes 0, so no
		// socket is created.
		String sURL = ConfigHelper.GetValueBySharePreference("SocketURL", 0, this);
		if(StringUtils.isNotEmpty(sURL)){
			String[] ips=sURL.split(":");
			if(ips.length==2){
				ip= ips[0];
				port = StringUtils.SafeInt(ips[1], 0);
				System.out.println("BackSocketService ip = "+ip+"; port = "+port);
			}
		}
	
	}
	
	class ReConnection extends Thread {
		public boolean starting = true;

		@Override
		public void run() {
			// The sleep comes before each attempt, so the first retry is 15 seconds after start.
			// An interrupt only cuts the sleep short, which is why callers clear starting before
			// interrupting.
			while (starting) {
				try {
					Thread.sleep(15000);
					connect();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			super.run();
		}
	}

	@Override
	public void onDestroy() {

		// Both loop threads are stopped before the socket is closed, so neither can retry or
		// heartbeat on a closed socket.
		if (ns != null && ns.starting) {
			ns.starting = false;
			ns.interrupt();
		}
		if (rc != null && rc.starting) {
			rc.starting = false;
			rc.interrupt();
		}
		if (socket != null) {
			socket.close();
			socket.interrupt();
		}
		// Clears the service reference that the application holds.
		application.setService(null);
		user = null;
		super.onDestroy();
	}

	public boolean send(ChatMessage msg) {
		if (socket != null && socket.isStart()) {
			return socket.send(msg);
		} else {
			return false;
		}
	}

	public boolean setRead(String receiveid, String loginName) {
		if (socket != null && socket.isStart()) {
			return socket.setRead(receiveid, loginName);
		} else {
			return false;
		}
	}

	public boolean setReadIds(String ids) {
		if (socket != null && socket.isStart()) {
			return socket.setReadIds(ids);
		} else {
			return false;
		}
	}

	public boolean request(String msgid, int num, String sendid, String receiveid) {
		// num must be positive or nothing is requested.
		if (socket != null && socket.isStart() && num > 0) {
			return socket.request(msgid, num, sendid, receiveid);
		} else {
			return false;
		}
	}

	public boolean result(String type, String id, String result, String receiveid) {
		if (socket != null && socket.isStart()) {
			return socket.result(type, id, result, receiveid);
		} else {
			return false;
		}
	}

	public boolean isConnected() {
		if (socket != null && socket.isStart()) {
			return true;
		} else {
			return false;
		}
	}
	
	//建立连接
	private void connecting() {
		// The address is read once and then cached in ip and port for later reconnects.
		if(StringUtils.isEmpty(ip)){
			readIpAndPort();
		}
		if(StringUtils.isNotEmpty(ip)&&port!=0){
			socket = new SocketThread(ip,port);
			socket.setHandler(handler);
		}
	}

	public void connect() {
		// While the socket reports connecting, it ends the reconnect loop once started and
		// otherwise is left alone. With no socket, or one that is not connecting, a new
		// SocketThread replaces it.
		if (socket != null && socket.isConnecting()) {
			if (socket != null && socket.isStart()) {
				rc.starting = false;
				rc.interrupt();
			}
		} else {
			connecting();
		}
	}

	private void snotify() {
		if (socket != null && socket.isStart()) {
			socket.snotify();
		}
	}

	public class ServiceBinder extends Binder {
		public BackSocketService getService() {
			return BackSocketService.this;
		}
	}

	class NotifyServer extends Thread {
		public boolean starting = true;

		@Override
		public void run() {
			while (starting) {
				try {
					// Heartbeat interval: snotify runs every 60 seconds, and only while the socket
					// is started.
					Thread.sleep(60000);
					snotify();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			super.run();
		}
	}

}
