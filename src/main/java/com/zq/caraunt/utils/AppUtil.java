/*
 * Gathers app-wide actions as static helpers, plus one eager singleton whose only state,
 * lastBackTime, drives the double-press exit. Login state is read through ConfigHelper: when
 * GetUserOrCompany returns 2, the company login record is used, and any other value selects the
 * user record; DoLogout and LoginUser both follow this rule. Server calls go through CarAuntDao
 * and report back through callbacks, so LoadUser and DoUpdate return before their results arrive.
 * The guide flags are booleans in one private SharedPreferences file; each key is read by an isX
 * method and set by its matching setX method.
 */
package com.zq.caraunt.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.widget.Toast;

import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.activity.usercenter.LoginActivity;
import com.zq.caraunt.asynctask.IVersionUpdate;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.LoginOrRegisterResult;
import com.zq.caraunt.model.caraunt.RAppVersionInfo;
import com.zq.caraunt.model.caraunt.RAppVersionResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.index.UrlFilterInfo;
import com.zq.common.other.StringUtils;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.common.update.VersionInfo;
import com.zq.controls.dialog.MyProgressDialog;
import com.zq.push.service.ZQPush;
import com.zenleren.woshare.entiy.WoShareResult;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide helpers: network check, login and logout, version check, exit, share and the
 * one-time guide flags.
 */
public class AppUtil {

    /**
     * Name of the preferences file shared by all guide flags; renaming it makes every flag read as
     * unseen again.
     */
    private static final String PREF_ENTER = "AppEnter";
    /**
     * Keys inside PREF_ENTER, one per guide; each is read by an isX method and written by the
     * matching setX method.
     */
    private static final String KEY_FIRST = "first";
    private static final String KEY_CAR_MAIN = "carmain";
    private static final String KEY_CAR_STOP = "carstop";
    /**
     * Milliseconds allowed between two ExitApp calls for the second one to exit.
     */
    private static final long EXIT_INTERVAL = 2000;

    /**
     * Built when the class loads, so Instance never returns null and needs no locking.
     */
    private static final AppUtil instance = new AppUtil();
    /**
     * Time of the last press that showed the exit toast; it starts at 0, so the very first call
     * always shows the toast.
     */
    private long lastBackTime;

    private AppUtil() {
    }

    public static AppUtil Instance() {
        return instance;
    }

    /** Finishes every screen and ends the process. */
    public void ForceExit(Context context) {
        ((MyApplication) context.getApplicationContext()).AppExit();
        // Runs after AppExit, so the screens are finished before the process named by myPid is
        // killed; nothing after this line runs.
        Process.killProcess(Process.myPid());
    }

    /** First press shows "press again to exit"; a second press within 2 s finishes every screen. */
    public void ExitApp(Context context, String appName) {
        long now = System.currentTimeMillis();
        // Example: a toast at 10000 ms sets lastBackTime to 10000. A press at 11500 gives a gap of
        // 1500, which is not above 2000, so the app exits. A press at 12100 instead gives 2100,
        // which shows the toast again and restarts the window. A gap of exactly 2000 also exits.
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            Toast.makeText(context, "再按一次退出" + appName, Toast.LENGTH_SHORT).show();
        } else {
            ((MyApplication) context.getApplicationContext()).AppExit();
        }
    }

    /** True when a network is connected; otherwise shows the offline notice. */
    public static boolean CheckNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, hence the null check
        // before isConnected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        // The toast comes with every false result, so a caller that checks repeatedly shows it
        // each time.
        Toast.makeText(context, ZQConfig.NETSTATES, Toast.LENGTH_SHORT).show();
        return false;
    }

    /** True when a process of the package is in the foreground. */
    public static boolean GetTopApp(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list may be null, and that case is treated the same as no match.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                // Matches on the exact process name, so a secondary process whose name carries a
                // suffix after the package name does not count.
                if (packageName.equals(p.processName)
                        && p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the stored login. When the user chose to log out, the device's push binding to
     * the account is removed first.
     */
    public static void DoLogout(Context context, boolean byUser) {
        if (byUser) {
            String userCode = null;
            // 2 selects the company login record and any other value selects the user record;
            // LoginUser uses the same test.
            if (ConfigHelper.GetUserOrCompany(context) == 2) {
                CompanyLoginInfo info = ConfigHelper.GetCompanyLoginInfo(context);
                if (info != null) {
                    userCode = info.getUserCode();
                }
            } else {
                User user = ConfigHelper.GetUserInfo(context);
                if (user != null) {
                    userCode = user.getUserCode();
                }
            }
            // Skips unbinding when no record is stored or its code is empty.
            if (StringUtils.isNotEmpty(userCode)) {
                ZQPush.unDevBind(context, userCode);
            }
        }
        // Runs after the unbind, so the user code is read before the stored login is erased; it
        // runs for both values of byUser.
        ConfigHelper.ClearInfo(context);
    }

    /**
     * Not signed in: opens the sign-in screen for a result, whose result code is 100 for a user and
     * 122 for a company. Signed in: closes the other screens and shows the user or company tab of
     * MainActivity.
     */
    public static void LoginUser(Activity activity) {
        // Picks which stored record proves sign-in, using the same rule of 2 for company as
        // DoLogout.
        boolean company = ConfigHelper.GetUserOrCompany(activity) == 2;
        boolean signedIn = company ? ConfigHelper.GetCompanyLoginInfo(activity) != null
                : ConfigHelper.GetUserInfo(activity) != null;
        if (!signedIn) {
            // Returns right after starting the sign-in screen, so the tab switch below does not
            // happen in this case.
            IntentUtil.ShowActivityForResult(activity, LoginActivity.class);
            return;
        }
        MyApplication application = (MyApplication) activity.getApplication();
        MainActivity main = (MainActivity) application.GetExistActivity(MainActivity.class);
        // When MainActivity is not alive, no screen is closed and no tab changes.
        if (main == null) {
            return;
        }
        // Closes the other screens before the tab switch, so MainActivity is left showing the
        // chosen tab.
        application.finishOtherActivity();
        if (company) {
            main.turnCompanyFragment();
        } else {
            main.turnUserCenterFragment();
        }
    }

    /** Reloads the user's profile from the server and stores it (e.g. after a plate change). */
    public static void LoadUser(final Activity activity, final MyProgressDialog dialog, String userCode) {
        // Read without a null check, so a share-login record must already be stored; its login
        // type and open id are sent with the request.
        WoShareResult share = ConfigHelper.GetWoshareResult(activity);
        dialog.setBackClick(dialog, null, false);
        // Shown before the request; the dialog is cancelled only in onHttpSuccess, so it stays up
        // until that callback runs.
        dialog.show();
        // The call returns at once, and the profile is stored later in the callback.
        CarAuntDao.GetInstance(null).RLoginUser(activity, userCode, null, null, null,
                share.getLoginType(), share.getOpenId(),
                new ZQHttpRestClient.IHttpResult<LoginOrRegisterResult>() {
                    @Override
                    public void onHttpSuccess(LoginOrRegisterResult result) {
                        dialog.cancel();
                        // Stores only when a result object exists and its state, read by SafeInt
                        // with 0 as the fallback, is above 0; otherwise the previously stored
                        // profile stays.
                        if (result != null && result.getResult() != null
                                && StringUtils.SafeInt(result.getState(), 0) > 0) {
                            ConfigHelper.SetUserInfo(activity, result.getResult());
                        }
                    }
                });
    }

    /**
     * Asks the server for the newest version and compares its code with ZQConfig.VersionCode:
     * no reply - onUpdateError; not newer - onLastVersion; newer - onMustUpdate when forced,
     * else onHasUpdate.
     */
    public static void DoUpdate(Activity activity, final IVersionUpdate update) {
        CarAuntDao.GetInstance(null).GetAppVersion(activity, null,
                new ZQHttpRestClient.IHttpResult<RAppVersionResult>() {
                    @Override
                    public void onHttpSuccess(RAppVersionResult result) {
                        if (result == null) {
                            update.onUpdateError();
                            return;
                        }
                        RAppVersionInfo info = result.getResult();
                        // A missing info falls back to code 0, which is at most VersionCode
                        // whenever that is 0 or more, so the info reads below run only for a newer
                        // code. Example: with VersionCode 12, a server code "13" goes on to the
                        // update callbacks, while "12" gives onLastVersion.
                        int code = info == null ? 0 : StringUtils.SafeInt(info.getVersionCode(), 0);
                        if (code <= ZQConfig.VersionCode) {
                            update.onLastVersion();
                            return;
                        }
                        // Copies the server fields into the VersionInfo object handed to the
                        // callback.
                        VersionInfo version = new VersionInfo();
                        version.setVersioncode(code);
                        version.setVersionname(info.getVersionName());
                        version.setUrl(info.getDownloadUrl());
                        version.setContent(info.getExplain());
                        // Putting the constant first makes a null IsForce count as not forced; any
                        // value other than "1" gives onHasUpdate.
                        if ("1".equals(info.getIsForce())) {
                            update.onMustUpdate(version);
                        } else {
                            update.onHasUpdate(version);
                        }
                    }
                });
    }

    /** Offers the page through the system share sheet (title and link as text). */
    public static void ShareSDK(Activity activity, String url, String title, String imagePath, Object customize) {
        Intent send = new Intent(Intent.ACTION_SEND);
        // Plain text lets any app that accepts text handle the share.
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // The body is the title and the link joined by one space; for example, title "Offer" and
        // link "u" give "Offer u".
        send.putExtra(Intent.EXTRA_TEXT, title + " " + url);
        // The chooser uses the title as its heading and is started from the given activity.
        activity.startActivity(Intent.createChooser(send, title));
    }

    /** Link rules for ZQUrlFilter; the app defines none. */
    public static List<UrlFilterInfo> getUrlFilter(Context context) {
        // Builds a new empty list on each call, so a caller may add to it without affecting the
        // lists of other callers.
        return new ArrayList<UrlFilterInfo>();
    }

    /**
     * The three isX and setX pairs differ only in the key they use.
     */
    public static boolean isFirstEnter(Context context) {
        return isEnter(context, KEY_FIRST);
    }

    public static void setFirstEnter(Context context) {
        setEntered(context, KEY_FIRST);
    }

    public static boolean isCarMainEnter(Context context) {
        return isEnter(context, KEY_CAR_MAIN);
    }

    public static void setFirstCarMainEnter(Context context) {
        setEntered(context, KEY_CAR_MAIN);
    }

    public static boolean isCarStopEnter(Context context) {
        return isEnter(context, KEY_CAR_STOP);
    }

    public static void setFirstCarStopEnter(Context context) {
        setEntered(context, KEY_CAR_STOP);
    }

    /** True until the key has been marked as seen. */
    private static boolean isEnter(Context context, String key) {
        // A missing key reads as false, so on a fresh install every isX method returns true.
        return !context.getSharedPreferences(PREF_ENTER, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    private static void setEntered(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_ENTER, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, true);
        // commit writes synchronously, so an isX call made right after sees true; clearing app
        // data resets every flag.
        editor.commit();
    }
}
