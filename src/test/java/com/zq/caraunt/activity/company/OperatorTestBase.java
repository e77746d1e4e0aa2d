/*
 * Shared steps for operator tests under Robolectric: starting the app, reaching the company
 * sign-in form, signing in, opening the car park's stock screen, and reading the stub server's
 * provider records. Robolectric does not hand results between activities, so returnTo passes each
 * finished screen's result to the screen that started it. signIn does this from the inside out.
 * Activities are stepped through with follow(), and asynchronous answers are awaited with
 * waitFor().
 */
package com.zq.caraunt.activity.company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.AppTestBase;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.activity.usercenter.LoginActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Operator screens start from the app's start and its Mine tab. */
abstract class OperatorTestBase extends AppTestBase {

    /** Starts the app and waits past the welcome image to the home tab. */
    static MainActivity start() {
        // setup() runs the activity through create, start and resume, and idling the paused main
        // looper for 3 seconds moves its clock past the welcome image's delay.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    /** Mine tab, then the sign-in screen's company button; returns {LoginActivity, CompanyLoginActivity}. */
    static Activity[] openCompanyLogin(MainActivity main) {
        main.findViewById(R.id.rbMine).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        login.findViewById(R.id.layout_login_company).performClick();
        // Both screens are returned so callers can hand the form's result to the sign-in screen
        // and then the sign-in screen's result to main.
        return new Activity[]{login, follow(login, CompanyLoginActivity.class)};
    }

    static void submit(Activity form, String no, String pwd) {
        ((EditText) form.findViewById(R.id.layout_et_no)).setText(no);
        ((EditText) form.findViewById(R.id.layout_et_pwd)).setText(pwd);
        // Resetting the toast record first makes toast() report only what this submission
        // produced, or null until it shows something.
        ShadowToast.reset();
        form.findViewById(R.id.layout_btn_login).performClick();
    }

    /** Hands a finished screen's result to the screen that started it, as the system does. */
    static void returnTo(Activity parent, Activity child) {
        // The result is matched through the child's starting intent, so the parent must be the
        // screen that started the child.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /** Starts the app and signs the operator in through the screens; the company tab is shown. */
    static MainActivity signIn(String no, String pwd) throws Exception {
        MainActivity main = start();
        Activity[] screens = openCompanyLogin(main);
        CompanyLoginActivity form = (CompanyLoginActivity) screens[1];
        submit(form, no, pwd);
        // The form finishes only after the server accepts the sign-in, which makes this the
        // success signal.
        waitFor(form::isFinishing);
        // The order follows the back stack: the form returns to the sign-in screen first, and only
        // then does that screen return to main.
        returnTo(screens[0], form);
        returnTo(main, screens[0]);
        return main;
    }

    static JSONObject park(String id) {
        // Linear search of the stub server's providers; it returns the live record, or null for an
        // unknown id.
        for (Object o : StubServer.db().getJSONArray("providers")) {
            if (id.equals(((JSONObject) o).getString("ProviderId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static CarStopManageActivity openStock(String no, String pwd) throws Exception {
        MainActivity main = signIn(no, pwd);
        // The stock button exists only once the company tab has loaded after sign-in.
        waitFor(() -> main.findViewById(R.id.layout_btn_carstop) != null);
        main.findViewById(R.id.layout_btn_carstop).performClick();
        CarStopManageActivity stock = follow(main, CarStopManageActivity.class);
        waitFor(() -> count(stock).length() > 0);
        return stock;
    }

    static String count(CarStopManageActivity stock) {
        return ((TextView) stock.findViewById(R.id.layout_tv_over_car)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
