/*
 * Tests push from start to end. reservation() creates a booking at StubServer, and the user signs
 * in or is stored. StubServer.push then sends a confirmation to that user, and the test waits
 * until the notification shows. Tapping it fires its PendingIntent, and the test runs the
 * IsRunningService that the intent names. That service opens MainActivity when the app is not
 * marked running, and opens ReserveCarDetailActivity directly when it is. @Before stops any push
 * client left in the static ZQPush.serviceManager and sets a new device id, so each test binds
 * afresh.
 */
package com.zq.caraunt.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.R;
import com.zq.caraunt.ShellTestBase;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.activity.carstop.ReserveCarDetailActivity;
import com.zq.caraunt.activity.usercenter.LoginActivity;
import com.zq.caraunt.activity.usercenter.LoginWoShareActivity;
import com.zq.push.service.ZQPush;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** J28: sign-in starts the push client and binds the device; a notification shows and opens the reservation. */
public class PushTest extends ShellTestBase {

    /**
     * The same text is sent as the push content and used to find the notification by its ticker
     * text.
     */
    private static final String CONFIRMED = "您在长平路的预订已被商家确认";

    /** A phone of its own for each test, so the push host holds no binding of an earlier test for it. */
    @Before
    public void freshPushClient() {
        // The permission is granted so the device id set next can be read.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // nanoTime makes the id differ in every test.
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("imei-" + System.nanoTime());
        // serviceManager is static and would outlive the test in the same JVM. It is stopped and
        // cleared so sign-in starts a new client.
        if (ZQPush.serviceManager != null) {
            ZQPush.serviceManager.stopService();
            ZQPush.serviceManager = null;
        }
    }

    /** A reservation of the seed user 1 (SSO-tester) at the free car park 1002, tomorrow 09:00, on a space added for it; its id. */
    private static String reservation() throws Exception {
        for (Object p : StubServer.db().getJSONArray("providers")) {
            if ("1002".equals(((JSONObject) p).getString("ProviderId"))) {
                ((JSONObject) p).put("RemainCount", String.valueOf(((JSONObject) p).getIntValue("RemainCount") + 1));
            }
        }
        // The time is built from the default time zone: a run on the 5th books the 6th at
        // 09:00:00. 86 400 000 ms is one day.
        String time = new SimpleDateFormat("yyyy-MM-dd 09:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        // The booking request goes straight to the server through the proxy, not through the app.
        URL url = new URL("http://b.carhost.example/R/RServices.ashx?a=cap&userid=1&SnapshotId=7002&ItemCount=1&UserExpectedTime="
                + URLEncoder.encode(time, "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream()) {
            // The reply gives an ItemId. The matching row in services supplies the ServiceId that
            // the push carries and the detail screen opens with.
            String itemId = JSON.parseObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("Result").getString("ItemId");
            for (Object s : StubServer.db().getJSONArray("services")) {
                if (itemId.equals(((JSONObject) s).getString("ItemId"))) {
                    return ((JSONObject) s).getString("ServiceId");
                }
            }
        }
        throw new AssertionError("no reservation");
    }

    private static void pushOrder(String serviceId) {
        // The message targets SSO-tester, the account that sign-in produces. pushid carries the
        // service id, with type "0", companyid 1002 and uri "new:order".
        StubServer.push("SSO-tester", "停车预订通知", "{\"title\":\"停车预订通知\",\"content\":\"" + CONFIRMED + "\","
                + "\"pushid\":\"" + serviceId + "\",\"type\":\"0\",\"companyid\":\"1002\"}", "new:order");
    }

    /** The notification shown with this text, or null. */
    private static Notification shown(String text) {
        for (Notification n : shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications()) {
            // String.valueOf lets a notification with no ticker text compare as "null" instead of
            // throwing.
            if (text.equals(String.valueOf(n.tickerText))) {
                return n;
            }
        }
        return null;
    }

    /** Taps the notification: the system starts the service its intent names. */
    private static void tap(Notification n) throws Exception {
        // Robolectric records the service start instead of running it, so the test builds the
        // service from that intent and runs startCommand itself.
        n.contentIntent.send();
        Intent started = shadowOf((Application) context()).getNextStartedService();
        Robolectric.buildService(IsRunningService.class, started).create().startCommand(0, 1);
    }

    private static void showsReservation(ReserveCarDetailActivity detail) throws Exception {
        // The detail screen fills in its name only after its request returns, so the test waits.
        waitFor(() -> "长平路路边停车位".equals(((TextView) detail.findViewById(R.id.layout_tv_carstop_name)).getText().toString()));
    }

    @Test
    public void signInBindsThenNotificationOpensTheReservation() throws Exception {
        String serviceId = reservation();
        MainActivity main = start();
        main.findViewById(R.id.rbMine).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        // The layout_login_qq button opens LoginWoShareActivity's web page.
        login.findViewById(R.id.layout_login_qq).performClick();
        LoginWoShareActivity page = follow(login, LoginWoShareActivity.class);
        // The page URL is fetched with Account=tester and without following redirects. The
        // redirect target is then handed to the page's WebViewClient as if the web view had
        // started loading it, which completes sign-in.
        String url = shadowOf(page.webView).getLastLoadedUrl() + "&Account=tester";
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, c.getHeaderField("Location"), null);

        pushOrder(serviceId);
        waitFor(() -> shown(CONFIRMED) != null);
        tap(shown(CONFIRMED));
        // The app is not marked running here, so the tap opens MainActivity first.
        Intent start = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // Three seconds of main-looper time let MainActivity forward to the reservation detail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        showsReservation(follow(again, ReserveCarDetailActivity.class));
    }

    @Test
    public void storedUserGetsNotificationsAndTapOpensReservationAtOnceWhileRunning() throws Exception {
        String serviceId = reservation();
        // The user is stored directly, so start() signs in without any page.
        storeUser("{UserId:'1',UserCode:'SSO-tester',NickName:'测试车主'}", "1", "qq_tester");
        start();
        // This broadcast has the right action but a different NOTIFICATION_API_KEY, so it must
        // show no notification.
        Intent other = new Intent(NotificationReceiver.NOTIFICATION_ACTION).setPackage(context().getPackageName())
                .putExtra("NOTIFICATION_ID", "x").putExtra("NOTIFICATION_API_KEY", "another-app")
                .putExtra("NOTIFICATION_MESSAGE", "{title:'x',content:'别的应用',pushid:'1',type:'0',companyid:'1'}")
                .putExtra("NOTIFICATION_URI", "new:order");
        pushOrder(serviceId);
        waitFor(() -> shown(CONFIRMED) != null);
        context().sendBroadcast(other);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown("别的应用"));

        // With the task marked running, the tap opens the detail at once, carrying the service id.
        // NEW_TASK is set because the start comes from a service.
        taskRunning(true);
        tap(shown(CONFIRMED));
        Intent open = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(serviceId, open.getStringExtra("id"));
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        showsReservation(Robolectric.buildActivity(ReserveCarDetailActivity.class, open).setup().get());
    }
}
