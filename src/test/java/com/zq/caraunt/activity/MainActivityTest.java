/*
 * Tests the main screen's start-up: the welcome image, the first-run guide and the new-feature
 * overlay, automatic re-sign-in of a stored user, the update offer, the bottom tabs, back-press
 * exit, and the network notices. Each test builds its own state in the stub server's db() or
 * through ShellTestBase, then drives MainActivity through the main looper and checks views,
 * started intents, toasts and dialogs.
 */
package com.zq.caraunt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.R;
import com.zq.caraunt.ShellTestBase;
import com.zq.caraunt.activity.usercenter.LoginActivity;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.fragment.FindActivity;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J1-J3, J7: start-up, guide and overlay, tabs, back and the network notices. */
public class MainActivityTest extends ShellTestBase {

    /**
     * Reads the texts of the latest dialog only while it is still showing; otherwise it returns an
     * empty string.
     */
    private static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
    }

    @Test
    public void welcomeThenHomeTabAndFirstRunGuide() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup the welcome image is still up; it only goes away once the 3 seconds
        // below have passed.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ibtn_welcome).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, main.findViewById(R.id.ibtn_welcome).getVisibility());
        View guide = main.findViewById(R.id.layout_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());

        CustomViewPager pager = (CustomViewPager) main.findViewById(R.id.layout_viewpager);
        // Moves to the last guide page, whose child carries the click listener that closes the
        // guide.
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(View.GONE, guide.getVisibility());
        assertTrue(main.findViewById(R.id.btn_carstop).isShown());
        View overlay = main.findViewById(R.id.layout_new_guide);
        assertTrue(overlay.isShown());
        overlay.performClick();
        assertFalse(overlay.isShown());
        // An empty result means no dialog, such as an update offer, came up on the first run.
        assertEquals("", dialogTexts());

        // A second start in the same test shows neither the guide nor the overlay, so the first
        // run's completion was stored.
        MainActivity next = start();
        assertFalse(next.findViewById(R.id.layout_guide).isShown());
        assertFalse(next.findViewById(R.id.layout_new_guide).isShown());
    }

    @Test
    public void storedUserSignsInAgainParamsLoadAndNewerVersionIsOffered() throws Exception {
        // Adds an active user (Status 1) whose QQ key matches the stored login. The nickname on
        // the server differs from the stored one, so the refresh is visible.
        StubServer.db().getJSONArray("users").add(JSON.parseObject("{UserId:'8701',UserCode:'SSO-j1auto',NickName:'自动登录',"
                + "Logo:'',Status:'1',Thirds:[{PlatformId:'1',PlatformUserKey:'qq_j1auto'}],Properties:[]}"));
        JSONObject newer = JSON.parseObject("{AppType:'1',VersionCode:'2',VersionName:'1.1',IsForce:'0',"
                + "DownloadUrl:'http://b.carhost.example/download/caraunt.apk',Explain:'新增预订提醒'}");
        // Adds a version with code 2, which makes the server offer an update. It is removed in
        // finally so other tests do not see it.
        StubServer.db().getJSONArray("appVersions").add(newer);
        try {
            storeUser("{UserId:'8701',UserCode:'SSO-j1auto',NickName:'旧昵称'}", "1", "qq_j1auto");
            final MainActivity main = start();
            // The update dialog shows the new version name and its explanation text.
            waitFor(() -> dialogTexts().contains("发现新版本 V1.1"));
            assertTrue(dialogTexts().contains("新增预订提醒"));
            // The stored nickname is replaced by the server's, which shows that the automatic
            // sign-in ran.
            waitFor(() -> "自动登录".equals(ConfigHelper.GetUserInfo(main).getNickName()));
            // The root URL comes from the parameters the server returns at start-up.
            assertEquals("http://b.partner.example/", ((MyApplication) main.getApplication()).getRootUrl());

            main.findViewById(R.id.rbMine).performClick();
            // With a signed-in user, the Mine tab stays in this activity instead of starting the
            // login screen.
            assertNull(nextStarted(main));
            waitFor(() -> main.findViewById(R.id.layout_tv_nickname) != null
                    && texts(main.findViewById(R.id.layout_tv_nickname)).contains("自动登录"));
        } finally {
            StubServer.db().getJSONArray("appVersions").remove(newer);
        }
    }

    @Test
    public void refusedAutoLoginSignsTheUserOut() throws Exception {
        // Adds a user with Status 0, so the server refuses the automatic sign-in.
        StubServer.db().getJSONArray("users").add(JSON.parseObject("{UserId:'8702',UserCode:'SSO-j1off',NickName:'停用',"
                + "Logo:'',Status:'0',Thirds:[],Properties:[]}"));
        storeUser("{UserId:'8702',UserCode:'SSO-j1off',NickName:'停用'}", "1", "qq_j1off");
        MainActivity main = start();
        // The stored login is cleared after the refusal, so the Mine tab then leads to the login
        // screen.
        waitFor(() -> ConfigHelper.GetUserInfo(main) == null);
        main.findViewById(R.id.rbMine).performClick();
        follow(main, LoginActivity.class);
    }

    @Test
    public void tabsHomeFindAndMineSignsInFirst() throws Exception {
        MainActivity main = start();
        // Find opens its own activity, Mine starts the login screen because no user is stored, and
        // Home returns to the car park button.
        main.findViewById(R.id.rbFind).performClick();
        follow(main, FindActivity.class);
        main.findViewById(R.id.rbMine).performClick();
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        main.findViewById(R.id.rbIndex).performClick();
        assertTrue(main.findViewById(R.id.btn_carstop).isShown());
    }

    @Test
    public void backDuringWelcomeExitsAtOnce() {
        // Back is pressed before the 3-second welcome has passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Pressing back during the welcome kills the process as well as finishing the activity.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backAfterStartExitsOnSecondPress() {
        // Marking the first entry as done keeps the guide from taking the back press.
        AppUtil.setFirstEnter(context());
        MainActivity main = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        // The first press only shows a toast; the second press finishes the activity.
        assertEquals("再按一次退出停车场", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Sends a mobile-data broadcast after the activity has finished; it must raise no dialog.
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, noticesShowing()); // no screen is left to show it on
    }

    /**
     * Counts shown dialogs that are still open, so dismissed notices do not count.
     */
    private static int noticesShowing() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d.isShowing() ? 1 : 0;
        }
        return n;
    }

    /** The notice's message is laid out whole inside its view, and its height shows every line. */
    private static TextView wholeMessage() {
        // The layout's height is compared with the view's inner height, so a message clipped at
        // the bottom fails.
        TextView m = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertTrue(m.getLayout().getHeight() <= m.getHeight() - m.getTotalPaddingTop() - m.getTotalPaddingBottom());
        return m;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mobileDataAndNoNetworkShowOneNoticeInFull() {
        start();
        // The notice test needs the receiver registered twice, to check that only one notice is
        // shown even so.
        MainActivity main = start(); // a second start in the same process registers the receiver again
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogTexts().contains(main.getString(R.string.str_3g_internet)));
        wholeMessage();

        // A null active network means no connection at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The no-network notice replaces the mobile-data one instead of stacking on it.
        assertEquals(1, noticesShowing());
        assertTrue(dialogTexts().contains(main.getString(R.string.str_no_internet)));
        // The no-network message fits on one line.
        assertEquals(1, wholeMessage().getLineCount());
        assertEquals("知道了", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel)).getText().toString());
        // The button dismisses the notice, which leaves no open dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertEquals(0, noticesShowing());
    }
}
