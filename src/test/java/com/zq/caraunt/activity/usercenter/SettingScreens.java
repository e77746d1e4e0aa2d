/*
 * Sets up a signed-in user or operator without going through the sign-in screens. It calls
 * CarAuntDao directly and stores the results with ConfigHelper as those screens do, then reaches
 * Settings and its child screens through MainActivity's Mine tab. Each test gets a fresh hasPwd
 * flag and a wrapper around StubServer.log that also records every line; codeSentTo searches those
 * lines for SMS codes, and restoreLog reinstalls the previous logger. The remaining helpers click,
 * type and read views, idling the main looper after clicks so posted work has run before
 * assertions, and press dialog buttons found by their label.
 */
package com.zq.caraunt.activity.usercenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.AppTestBase;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.Company;
import com.zq.caraunt.model.caraunt.CompanyLoginResult;
import com.zq.caraunt.model.caraunt.LoginOrRegisterResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zenleren.woshare.entiy.WoShareResult;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Signs a user in as the app does and opens the screens under Settings from the Mine tab. */
abstract class SettingScreens extends AppTestBase {

    /**
     * Counts users made in this JVM, so every code and display name differs.
     */
    private static int seq;

    /**
     * Added to the seconds clock in newPhone, so numbers made within the same second differ.
     */
    private static int phones;
    /**
     * Filled by the server's log callback while codeSentTo iterates it; a copy-on-write list lets
     * additions happen during iteration without ConcurrentModificationException.
     */
    private final List<String> serverLines = new CopyOnWriteArrayList<String>();
    /**
     * The logger installed before this test, kept so lines can be passed on to it and so it can be
     * restored afterwards.
     */
    private Consumer<String> serverLog;

    /** The app keeps hasPwd per process and each test starts the app afresh; the server's log is heard. */
    @Before
    public void freshProcess() {
        UserCenterActivity.hasPwd = false;
        serverLog = StubServer.log;
        // Each line is recorded for codeSentTo and then passed on, so the previous logger still
        // sees everything.
        StubServer.log = line -> {
            serverLines.add(line);
            serverLog.accept(line);
        };
    }

    @After
    public void restoreLog() {
        StubServer.log = serverLog;
    }

    /** The code the server printed for that number in place of an SMS. */
    protected String codeSentTo(String number) throws Exception {
        // The trailing space keeps a number from matching a longer number that begins with it.
        String head = "SMS to " + number + " ";
        waitFor(() -> serverLines.stream().anyMatch(l -> l.startsWith(head)));
        String line = "";
        for (String l : serverLines) {
            // Keeps the last matching line, so a code that was sent again replaces the earlier
            // one.
            line = l.startsWith(head) ? l : line;
        }
        // The code is the last space-separated word; for example "SMS to 13923456701 4821" gives
        // "4821".
        return line.substring(line.lastIndexOf(' ') + 1);
    }

    protected static String newPhone() {
        // Builds 139 followed by eight digits: seconds times 100 plus the counter, modulo 10^8,
        // zero-padded. For example, 1234567 seconds with counter 1 gives 123456701 % 100000000 =
        // 23456701, so 13923456701.
        return String.format("139%08d", (System.currentTimeMillis() / 1000 * 100 + ++phones) % 100000000);
    }

    /** A user new to the server, signed in through RLoginUser and stored as LoginWoShareActivity does. */
    protected static User signInNew() throws Exception {
        // The sequence number and the nanosecond remainder make this code differ from every other
        // user's, so the server registers a new user.
        String code = "SSO-t6b" + (++seq) + "_" + System.nanoTime() % 1000000000L; // a partner page account after "SSO-"
        final LoginOrRegisterResult[] got = new LoginOrRegisterResult[1];
        // The DAO answers through a callback, so the result is parked in an array and polled until
        // it arrives.
        CarAuntDao.GetInstance(null).RLoginUser(context(), code, "车主" + seq, null, null, "1", "qq_" + code,
                r -> got[0] = r);
        waitFor(() -> got[0] != null);
        WoShareResult share = new WoShareResult();
        share.setUserCode(code);
        share.setLoginType("1");
        share.setOpenId("qq_" + code);
        ConfigHelper.SetWoshareResult(context(), share);
        // Stores the partner result and the user as the sign-in screen does, so the app starts
        // already signed in.
        ConfigHelper.SetUserInfo(context(), got[0].getResult());
        return got[0].getResult().getUserInfo();
    }

    /** The server's record of the signed-in user. */
    protected static JSONObject onServer(User u) {
        // Matches by UserId and returns null when the user is not on the server.
        for (Object o : StubServer.db().getJSONArray("users")) {
            if (u.getUserId().equals(((JSONObject) o).getString("UserId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The operator jinsha, signed in through CompanyLogin and stored as CompanyLoginActivity does. */
    protected static void signInOperator() throws Exception {
        CompanyLoginResult[] got = new CompanyLoginResult[1];
        // As in signInNew, the callback result is parked in an array and polled.
        CarAuntDao.GetInstance(null).CompanyLogin(context(), "jinsha", "jinsha123", r -> got[0] = r);
        waitFor(() -> got[0] != null);
        ConfigHelper.SetCompanyInfo(context(), new Company("jinsha", "jinsha123"), got[0].getResult());
    }

    /** From the operator's company tab, its Settings button. */
    protected static SettingActivity openOperatorSettings() {
        MainActivity main = startMine();
        click(main, R.id.layout_tv_ok);
        return follow(main, SettingActivity.class);
    }

    /** Starts the app as a returning user and taps Mine. */
    protected static MainActivity startMine() {
        AppUtil.setFirstEnter(context());
        // Marks the first-run screens as seen, so the main screen opens directly.
        AppUtil.setFirstCarMainEnter(context());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of simulated time carry the app past its welcome image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.findViewById(R.id.rbMine).performClick();
        // Idles so the Mine tab has built its views before callers read them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** From the Mine tab of a signed-in user, the Settings row. */
    protected static SettingActivity openSettings() {
        MainActivity main = startMine();
        ListView list = (ListView) main.findViewById(R.id.layout_listview);
        // Clicks every laid-out row whose combined text contains the Settings label; with no such
        // row, nothing is started.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("设置")) {
                list.getChildAt(i).performClick();
            }
        }
        return follow(main, SettingActivity.class);
    }

    /** Settings row "登录密码": sets the password (set mode) and waits for the screen to close. */
    protected static void setLoginPassword(SettingActivity s, String pwd) throws Exception {
        click(s, R.id.layout_loginpwd);
        UpdatePwdActivity p = follow(s, UpdatePwdActivity.class);
        type(p, R.id.layout_et_newpwd, pwd);
        type(p, R.id.layout_et_pwd2, pwd);
        click(p, R.id.layout_tv_ok);
        // The screen only closes once the password is accepted, so the caller can rely on it being
        // set.
        waitFor(p::isFinishing);
    }

    /** Settings row "支付密码", then the login password typed and sent. */
    protected static PayPwdActivity verifyLoginPassword(SettingActivity s, String pwd) {
        click(s, R.id.layout_paypwd);
        PayPwdActivity p = follow(s, PayPwdActivity.class);
        type(p, R.id.layout_et_loginpwd, pwd);
        click(p, R.id.layout_btn_login);
        // Returns without waiting, so each caller decides whether to wait for a toast, a dialog or
        // the screen closing.
        return p;
    }

    protected static <T extends Activity> T build(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs what the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Texts of the dialog on top, or "" when none shows. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, hence the isShowing check.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Taps the button with that label on the dialog on top. */
    protected static void tapDialog(String label) {
        // Fails with a NullPointerException if no dialog was ever shown; a label that is not found
        // taps nothing.
        tap((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tap(ViewGroup g, String label) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            // Only visible buttons count, and the first match in depth-first order is the one
            // pressed.
            if (v instanceof Button && v.isShown() && label.equals(((TextView) v).getText().toString())) {
                return v.performClick();
            }
            // Descends into child groups and stops as soon as one of them reports a tap.
            if (v instanceof ViewGroup && tap((ViewGroup) v, label)) {
                return true;
            }
        }
        return false;
    }
}
