/*
 * Prepares the state that shell and push tests start from. It launches MainActivity past the
 * welcome image, writes a stored user or operator login through ConfigHelper as if a sign-in had
 * happened earlier, and makes the activity manager report the app's task as running or not. Tests
 * call these before start() so the activity reads the stored state while it starts.
 */
package com.zq.caraunt;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.model.caraunt.Company;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.LoginOrRegisterInfo;
import com.zq.caraunt.utils.ConfigHelper;
import com.zenleren.woshare.entiy.WoShareResult;

import java.time.Duration;
import java.util.Collections;

import org.robolectric.Robolectric;

/** Start-up steps the shell and push tests share. */
public abstract class ShellTestBase extends AppTestBase {

    /** Launches the app and waits past the welcome image. */
    protected static MainActivity start() {
        // Unlike AppStart, the activity is not made visible. Idling 3 seconds of looper time lets
        // the welcome delay pass.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    /** A user login kept from an earlier run, as the sign-in stores it. */
    protected static void storeUser(String userJson, String loginType, String openId) {
        // Wraps the given user JSON under the UserInfo key so it parses as a LoginOrRegisterInfo.
        ConfigHelper.SetUserInfo(context(), new Gson().fromJson("{UserInfo:" + userJson + "}", LoginOrRegisterInfo.class));
        // Stores the login type and open id the way a third-party sign-in leaves them.
        WoShareResult share = new WoShareResult();
        share.setLoginType(loginType);
        share.setOpenId(openId);
        ConfigHelper.SetWoshareResult(context(), share);
    }

    /** An operator login kept from an earlier run, as the operator sign-in stores it. */
    protected static void storeOperator(String no, String pwd, String infoJson) {
        ConfigHelper.SetCompanyInfo(context(), new Company(no, pwd), new Gson().fromJson(infoJson, CompanyLoginInfo.class));
    }

    /** Makes the system report the app's task as running (or not). */
    protected static void taskRunning(boolean running) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The task's base activity is MainActivity. An empty list makes the app look not running.
        task.baseActivity = new ComponentName(context(), MainActivity.class);
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(running ? Collections.singletonList(task) : Collections.<ActivityManager.RunningTaskInfo>emptyList());
    }
}
