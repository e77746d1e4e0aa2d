/*
 * Drives UpdatePwdActivity from Settings in both of its modes. Set mode applies while
 * UserCenterActivity.hasPwd is false and has no current-password field; change mode applies once
 * the app has learned from the server that the user has a password. Each test signs in a new user
 * and reads the server's LoginPassword after the screen's checks, so only a submission that passes
 * every check may change it.
 */
package com.zq.caraunt.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.model.caraunt.User;

import org.junit.Test;

/** J24: the login password is set, then changed after a restart, through Settings and SOAP IsHavePwd and ChangePwd. */
public class UpdatePwdActivityTest extends SettingScreens {

    private static UpdatePwdActivity open(SettingActivity s) {
        click(s, R.id.layout_loginpwd);
        return follow(s, UpdatePwdActivity.class);
    }

    private static void submit(UpdatePwdActivity p, String old, String pwd, String pwd2) {
        type(p, R.id.layout_et_oldpwd, old);
        type(p, R.id.layout_et_newpwd, pwd);
        type(p, R.id.layout_et_pwd2, pwd2);
        click(p, R.id.layout_tv_ok);
    }

    private static String title(UpdatePwdActivity p) {
        return ((TextView) p.findViewById(R.id.layout_tv_title)).getText().toString();
    }

    @Test
    public void setsThenChangesTheLoginPassword() throws Exception {
        User u = signInNew();
        SettingActivity s = openSettings();
        UpdatePwdActivity p = open(s);
        assertEquals("设置登录密码", title(p));
        // Set mode hides the current-password field.
        assertFalse(p.findViewById(R.id.layout_et_oldpwd).isShown());
        submit(p, "", "secret1", "secret1");
        waitFor(p::isFinishing);
        assertEquals("设置密码成功，以后可使用手机+密码登录", toast());
        assertEquals("secret1", onServer(u).getString("LoginPassword"));

        // Clearing the flag here means it can only become true again from the server's answer
        // during this visit.
        UserCenterActivity.hasPwd = false; // the app started again in a new process
        s = openSettings();
        // Settings asks the server whether a password exists and sets the flag; waiting for it
        // makes the screen below open in change mode.
        waitFor(() -> UserCenterActivity.hasPwd);
        UpdatePwdActivity c = open(s);
        assertEquals("修改登录密码", title(c));
        assertTrue(c.findViewById(R.id.layout_et_oldpwd).isShown());
        submit(c, "secret1", "secret22", "secret22");
        waitFor(() -> dialogText().contains("新的登录密码已经成功设置，请使用新密码登录！"));
        tapDialog("确定");
        assertTrue(c.isFinishing());
        assertEquals("secret22", onServer(u).getString("LoginPassword"));
    }

    @Test
    public void setModeChecksRunInOrderAndTrim() throws Exception {
        User u = signInNew();
        UpdatePwdActivity p = open(openSettings());
        // Rows of new password, confirmation and expected toast, in the order the screen checks:
        // empty, 5 characters, 17 characters, blank confirmation, mismatch. The 5 and the 17
        // bracket the allowed 6-16 range.
        String[][] cases = {{"", "", "请输入登录密码"}, {"abc12", "", "新密码长度为6-16个字符"},
                {"abcdefghijklmnopq", "", "新密码长度为6-16个字符"}, {"abc123", " ", "请输入确认密码"},
                {"abc123", "abc124", "两次密码输入不一致"}};
        for (String[] c : cases) {
            submit(p, "", c[0], c[1]);
            assertEquals(c[2], toast());
        }
        assertEquals("", onServer(u).getString("LoginPassword"));
        // Leading and trailing spaces are dropped before saving, so the server receives abc123.
        submit(p, "", " abc123 ", "abc123");
        waitFor(p::isFinishing);
        assertEquals("abc123", onServer(u).getString("LoginPassword"));
    }

    @Test
    public void changeModeNeedsTheCurrentPasswordDifferentAndRight() throws Exception {
        User u = signInNew();
        SettingActivity s = openSettings();
        setLoginPassword(s, "secret1");
        UpdatePwdActivity p = open(s);
        // Rows of current password, new password, confirmation and expected toast. The last row
        // shows that a new password equal to the current one is refused on the screen.
        String[][] cases = {{"", "secret22", "secret22", "请输入当前密码"}, {"secret1", "", "", "请输入新密码"},
                {"secret1", "secret22", "", "请输入确认新密码"}, {"secret1", "secret1", "secret1", "新密码不可与原密码相同"}};
        for (String[] c : cases) {
            submit(p, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        // This attempt passes every screen check, so only the server can reject the wrong current
        // password.
        submit(p, "wrong99", "secret22", "secret22");
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(p.isFinishing());
        assertEquals("secret1", onServer(u).getString("LoginPassword"));
    }
}
