/*
 * Exercises the Settings screen against the stub server's data. The update row compares the
 * installed version with the server's appVersions list, and the agreement and version-notes rows
 * load HTML into a WebView. Sign-out, the push switch and cache clearing each confirm through a
 * dialog first, the contact row dials the number shown, and taps made while offline are dropped
 * with a toast. page reads the data last passed to loadData, and update reads the update row's
 * text. A test that changes the shared server data undoes the change in finally, so later tests
 * see the usual version list.
 */
package com.zq.caraunt.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.R;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.push.utils.PushState;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** J23: Settings (update check, push switch, clear cache, contact, sign-out), version notes, agreement. */
public class SettingActivityTest extends SettingScreens {

    private static String page(android.app.Activity a) {
        // Reads only content given to loadData; the agreement screen uses loadDataWithBaseURL, so
        // that test reads it separately.
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadData().data;
    }

    private static String update(SettingActivity s) {
        return ((TextView) s.findViewById(R.id.layout_tv_update)).getText().toString();
    }

    @Test
    public void showsVersionAgreementAndNotesThenSignsOut() throws Exception {
        signInNew();
        SettingActivity s = openSettings();
        // With only the server's default versions, the row reports the app as current.
        waitFor(() -> "已是最新版".equals(update(s)));

        click(s, R.id.layout_agreement);
        UserAgreementActivity agreement = follow(s, UserAgreementActivity.class);
        final WebView web = (WebView) agreement.findViewById(R.id.webView);
        // The agreement content arrives asynchronously, so the test waits until something has been
        // loaded.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户使用协议"));

        click(s, R.id.layout_version);
        assertTrue(page(follow(s, VersionExplainActivity.class)).contains("<p>V1.0</p>"));

        click(s, R.id.layout_btn_exit);
        assertTrue(dialogText().contains("是否退出当前帐号？"));
        tapDialog("确定");
        // Sign-out clears the stored user and closes Settings.
        assertNull(ConfigHelper.GetUserInfo(s));
        assertTrue(s.isFinishing());
    }

    @Test
    public void newerVersionOnServerOffersUpdateOnTap() throws Exception {
        JSONObject v = new JSONObject();
        v.put("AppType", "1");
        // VersionCode 2 has to exceed the installed build's for the row to show 2.0 below.
        v.put("VersionCode", "2");
        v.put("VersionName", "2.0");
        v.put("IsForce", "0");
        v.put("DownloadUrl", "http://b.carhost.example/download/caraunt2.apk");
        v.put("Explain", "新增车位导航");
        // The shared server list is changed here and restored in finally, so other tests still see
        // the app as current.
        StubServer.db().getJSONArray("appVersions").add(v);
        try {
            signInNew();
            SettingActivity s = openSettings();
            waitFor(() -> "2.0".equals(update(s)));
            // Remembers the dialog that is showing now, so the wait below can tell when the update
            // dialog replaces it.
            Dialog before = ShadowDialog.getLatestDialog();
            click(s, R.id.layout_update);
            waitFor(() -> ShadowDialog.getLatestDialog() != before);
            assertTrue(dialogText().contains("发现新版本 V2.0"));
            assertTrue(dialogText().contains("新增车位导航"));
        } finally {
            StubServer.db().getJSONArray("appVersions").remove(v);
        }
    }

    @Test
    public void turningPushOffAsksFirstAndCancelKeepsItOn() throws Exception {
        String id = signInNew().getUserId();
        SettingActivity s = openSettings();
        CheckBox box = (CheckBox) s.findViewById(R.id.switchbutton_newmsg);
        // Push starts switched on for a new user.
        assertTrue(box.isChecked());

        box.performClick();
        assertTrue(dialogText().contains("关闭消息提醒将接收不到任何推送通知"));
        // Cancel leaves the box checked, so the switch only turns off after confirming.
        tapDialog("取消");
        assertTrue(box.isChecked());

        box.performClick();
        tapDialog("确定");
        waitFor(() -> !PushState.isOpen(s, id));

        // Turning push back on needs no confirmation, so no dialog is tapped.
        box.performClick();
        waitFor(() -> PushState.isOpen(s, id));
    }

    @Test
    public void clearCacheEmptiesCacheAndFilesOnlyAfterConfirm() throws Exception {
        signInNew();
        SettingActivity s = openSettings();
        File cached = new File(s.getCacheDir(), "img.jpg");
        File kept = new File(s.getFilesDir(), "data.bin");
        // One file goes in the cache directory and one in the files directory, to show that both
        // are wiped.
        assertTrue(cached.createNewFile() && kept.createNewFile());

        click(s, R.id.layout_clean);
        tapDialog("取消");
        // Cancel must leave the cache untouched.
        assertTrue(cached.exists());

        click(s, R.id.layout_clean);
        tapDialog("确定");
        assertFalse(cached.exists() || kept.exists());
        assertEquals("成功清除缓存", toast());
    }

    @Test
    public void contactDialsTheServiceNumber() throws Exception {
        signInNew();
        SettingActivity s = openSettings();
        String tel = ((TextView) s.findViewById(R.id.layout_tv_contact_tel)).getText().toString();
        click(s, R.id.layout_contact_us);
        Intent dial = nextStarted(s);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + tel, dial.getDataString());
    }

    @Test
    public void offlineTapsAreIgnoredWithANotice() throws Exception {
        signInNew();
        SettingActivity s = openSettings();
        // A null active network makes the app treat the phone as offline.
        shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(s, R.id.layout_btn_exit);
        assertEquals("", dialogText());
        assertEquals("手机当前为断网状态，请先连接网络", toast());
        // The feedback row likewise starts nothing while offline.
        click(s, R.id.layout_feedback);
        assertNull(nextStarted(s));
    }
}
