// Stands in for the androidpn push client: a line-protocol connection to the replacement server's push host, each notification sent on as the app's push broadcast.
package com.zq.push.client;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zq.push.model.PushServiceInfo;
import com.zq.push.utils.EncodeUtils;
import com.zq.push.utils.PushConfig;
import com.zq.push.utils.ZQPushConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class ServiceManager {
    private static final String TAG = "ServiceManager";
    private final Context context;
    private final PushServiceInfo info;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Thread thread;
    private Socket socket;

    /** Stores the push settings where ZQPush.devBind and NotificationReceiver read them. */
    public ServiceManager(Context context, PushServiceInfo info) {
        this.context = context.getApplicationContext();
        this.info = info;
        ZQPushConfig.SetSharePReferencesValue(PushConfig.PUSH_SHARE_NAME,
                ZQPushConfig.setPushInfo(info.getApikey(), info.getBindport(), info.getClientName(),
                        info.getXmpphost(), info.getXmppport(), info.getBroadcastAction()),
                Context.MODE_PRIVATE, this.context);
    }

    public void setNotificationIcon(int icon) {
        context.getSharedPreferences("client_preferences", Context.MODE_PRIVATE).edit()
                .putInt("NOTIFICATION_ICON", icon).commit();
    }

    public synchronized void startService() {
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    listen();
                }
            }, "push-client");
            thread.setDaemon(true);
            thread.start();
        }
    }

    public synchronized void stopService() {
        thread = null;
        close(socket);
    }

    private void listen() {
        Socket s = null;
        try {
            s = new Socket(info.getXmpphost(), Integer.parseInt(info.getXmppport()));
            synchronized (this) {
                if (thread != Thread.currentThread()) {
                    return;
                }
                socket = s;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            JSONObject hello = new JSONObject();
            hello.put("apikey", info.getApikey());
            hello.put("token", EncodeUtils.EncodeMD5Hex(tm.getDeviceId() + info.getClientName()));
            Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            out.write(hello.toJSONString() + "\n");
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            JSONObject answer = JSON.parseObject(in.readLine());
            if (answer == null || !answer.getBooleanValue("ok")) {
                Log.w(TAG, "push host refused: " + answer);
                return;
            }
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    broadcast(JSON.parseObject(line));
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "push connection: " + e);
        } finally {
            synchronized (this) {
                if (thread == Thread.currentThread()) {
                    thread = null;
                }
            }
            close(s);
        }
    }

    private void broadcast(JSONObject n) {
        final Intent intent = new Intent(info.getBroadcastAction());
        intent.setPackage(context.getPackageName());
        intent.putExtra("NOTIFICATION_ID", n.getString("id"));
        intent.putExtra("NOTIFICATION_API_KEY", n.getString("apiKey"));
        intent.putExtra("NOTIFICATION_TITLE", n.getString("title"));
        intent.putExtra("NOTIFICATION_MESSAGE", n.getString("message"));
        intent.putExtra("NOTIFICATION_URI", n.getString("uri"));
        main.post(new Runnable() {
            @Override
            public void run() {
                context.sendBroadcast(intent);
            }
        });
    }

    private static void close(Socket s) {
        try {
            if (s != null) {
                s.close();
            }
        } catch (IOException ignored) {
        }
    }
}
