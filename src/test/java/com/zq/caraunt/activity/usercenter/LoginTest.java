/*
 * Covers third-party sign-in: the partner page, the agreement screen, declining it, a sign-in the
 * server refuses, and a name the page itself rejects. Results pass back down the stack through
 * back(), from page to the sign-in screen and then to main. After a successful sign-in the
 * server's user record and the locally stored user are both checked. After every failure, no user
 * must be stored.
 */
package com.zq.caraunt.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.controls.SuperWebView;

import org.junit.Test;

import stubserver.StubServer;

/** J19: sign-in through the partner page, the agreement, and the refused sign-in. */
public class LoginTest extends UserCenterTestBase {

    @Test
    public void qqSignInThenAgreeingOpensMineTab() throws Exception {
        final MainActivity main = start();
        main.findViewById(R.id.rbMine).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        login.findViewById(R.id.layout_login_qq).performClick();
        LoginWoShareActivity page = follow(login, LoginWoShareActivity.class);
        submitPage(page, "j19qq");
        // Returning the page's result makes the sign-in screen open the agreement, which is
        // followed next.
        back(login, page);

        WoshareAgreementAcitivty agreement = follow(login, WoshareAgreementAcitivty.class);
        final SuperWebView web = (SuperWebView) agreement.findViewById(R.id.layout_webview);
        // The agreement is shown with loadDataWithBaseURL, so the test waits until some data has
        // been loaded before reading it.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户使用协议"));
        agreement.findViewById(R.id.layout_btn_agree).performClick();
        // Agreeing is handed back to the sign-in screen first and then to main, which then shows
        // the Mine tab for the new user.
        back(login, agreement);
        back(main, login);

        waitFor(() -> "j19qq".equals(text(main, R.id.layout_tv_nickname)));
        assertTrue(texts(main.findViewById(R.id.layout_listview)).contains("个人资料"));
        // The server stores the third-party key as the typed name with a qq_ prefix, under user
        // code SSO- plus the name.
        assertEquals("qq_j19qq", serverUser("SSO-j19qq").getJSONArray("Thirds").getJSONObject(0).getString("PlatformUserKey"));
        assertEquals("SSO-j19qq", ConfigHelper.GetUserInfo(main).getUserCode());
    }

    @Test
    public void decliningTheAgreementClearsTheSignIn() throws Exception {
        MainActivity main = start();
        LoginActivity login = signIn(main, R.id.layout_login_sina, "j19decline", false);
        assertNull(ConfigHelper.GetUserInfo(main));
        assertFalse(login.isFinishing());
    }

    @Test
    public void refusedSignInShowsTheFailureNotice() throws Exception {
        // This user is added to the stub server before sign-in, so the partner page's answer for
        // j19off reaches an existing record that the server refuses.
        StubServer.db().getJSONArray("users").add(JSON.parseObject("{\"UserId\":\"8801\",\"UserCode\":\"SSO-j19off\","
                + "\"NickName\":\"停用\",\"Logo\":\"\",\"Status\":\"0\",\"Thirds\":[],\"Properties\":[]}"));
        MainActivity main = start();
        main.findViewById(R.id.rbMine).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        login.findViewById(R.id.layout_login_qq).performClick();
        LoginWoShareActivity page = follow(login, LoginWoShareActivity.class);
        submitPage(page, "j19off");
        // The page closes and opens the failure notice itself, so the notice is followed from the
        // page.
        waitFor(page::isFinishing);

        LoginWoShareReusltActivity notice = follow(page, LoginWoShareReusltActivity.class);
        assertEquals("登录失败", text(notice, R.id.tv_tip));
        assertNull(ConfigHelper.GetUserInfo(main));
        notice.findViewById(R.id.btn_back).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void pageErrorShowsItsMessageAndClosesWithoutSignIn() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.rbMine).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        login.findViewById(R.id.layout_login_sina).performClick();
        LoginWoShareActivity page = follow(login, LoginWoShareActivity.class);
        submitPage(page, "bad-name");
        // The page closes and shows its toast at once, so the name check runs before any request
        // and no server user is created.
        assertTrue(page.isFinishing());
        assertEquals("账号格式不正确", toast());
        assertNull(serverUser("SSO-bad-name"));
        assertNull(ConfigHelper.GetUserInfo(main));
    }
}
