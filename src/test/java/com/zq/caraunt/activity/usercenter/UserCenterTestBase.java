/*
 * Provides the sign-in path that user-centre tests share. start runs MainActivity, and signIn taps
 * through LoginActivity, the partner page and the agreement. The partner page is completed by
 * submitPage, which requests the page's URL from the stub server directly and feeds the redirect
 * target to the page's WebViewClient. back hands a finished child's result to its parent, since
 * Robolectric leaves that to the test. openProfile builds on these to reach PersonInfoActivity,
 * and serverUser looks users up by UserCode in the server's data.
 */
package com.zq.caraunt.activity.usercenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.AppTestBase;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zenleren.woshare.activity.WoShareCarAuntActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Sign-in steps the user-centre tests share: the partner page is answered by the server, not by a browser. */
abstract class UserCenterTestBase extends AppTestBase {

    /** The app from its launcher, past the welcome image. */
    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    /** Submits the account on the sign-in page the screen loaded and hands the page's redirect to the app's web client. */
    static void submitPage(WoShareCarAuntActivity page, String account) throws Exception {
        // Appends the account as a query parameter to the URL the screen loaded, in place of a
        // form submission.
        String url = shadowOf(page.webView).getLastLoadedUrl() + "&Account=" + account;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the Location header can be read.
        c.setInstanceFollowRedirects(false);
        String to = c.getHeaderField("Location");
        c.disconnect();
        // Passing the redirect target to onPageStarted lets the app's own client react to it as it
        // would in a browser.
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, to, null);
    }

    /** Hands the result the finished child set back to the activity that started it. */
    static void back(Activity parent, final Activity child) throws Exception {
        // Waits for the child to finish so that its result is set before it is passed on.
        waitFor(child::isFinishing);
        // Uses the child's own intent as the request, so the parent can match it with the activity
        // it started.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mine tab, QQ or Sina, the partner page, then the agreement (agreed or declined); returns the sign-in screen. */
    static LoginActivity signIn(MainActivity main, int button, String account, boolean agree) throws Exception {
        main.findViewById(R.id.rbMine).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        login.findViewById(button).performClick();
        LoginWoShareActivity page = follow(login, LoginWoShareActivity.class);
        submitPage(page, account);
        back(login, page);
        // Once the partner page returns, the sign-in screen opens the agreement.
        WoshareAgreementAcitivty agreement = follow(login, WoshareAgreementAcitivty.class);
        agreement.findViewById(agree ? R.id.layout_btn_agree : R.id.layout_btn_no_agree).performClick();
        back(login, agreement);
        // Only an agreed sign-in hands the sign-in screen's result to main; when declined, the
        // caller inspects the screen returned.
        if (agree) {
            back(main, login);
        }
        return login;
    }

    /** Signs in with QQ as the account and opens the profile from the Mine tab, once it has loaded. */
    static PersonInfoActivity openProfile(String account) throws Exception {
        final MainActivity main = start();
        signIn(main, R.id.layout_login_qq, account, true);
        // The Mine header shows the account name once the sign-in has been stored and loaded.
        waitFor(() -> account.equals(text(main, R.id.layout_tv_nickname)));
        clickRow(main, "个人资料");
        final PersonInfoActivity info = follow(main, PersonInfoActivity.class);
        // The profile loads its bindings from the server; the row that was signed in through
        // reading bound shows the loading is done.
        waitFor(() -> "已绑定".equals(text(info, R.id.tv_QQ)));
        return info;
    }

    /** Clicks the list row of the Mine tab whose title is the given text. */
    static void clickRow(Activity main, String title) {
        ViewGroup list = (ViewGroup) main.findViewById(R.id.layout_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches the title exactly and clicks item_layout inside the row, not the row itself.
            if (title.equals(((TextView) row.findViewById(R.id.item_tv_title)).getText().toString())) {
                row.findViewById(R.id.item_layout).performClick();
                return;
            }
        }
        // A missing row fails the test here, naming the title that was looked for.
        throw new AssertionError("no row " + title);
    }

    /** The server's record of the user with that code. */
    static JSONObject serverUser(String code) {
        for (Object o : StubServer.db().getJSONArray("users")) {
            // Unlike onServer in SettingScreens, this matches UserCode, the code with the SSO-
            // prefix.
            if (code.equals(((JSONObject) o).getString("UserCode"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
