/*
 * Walks the pay-password flow from Settings against the stub server. The login password is checked
 * first, or replaced by a partner sign-in through LoginWoShareActivity. A phone code is then
 * confirmed on MobileVaildActivity, binding a new number when the server has none, and only after
 * that is the pay password set and checked. Child screens are built from the intent the parent
 * started, and their results are fed back with receiveResult, because Robolectric does not return
 * results on its own. Codes come from the server log through codeSentTo, and every check reads the
 * user record through onServer.
 */
package com.zq.caraunt.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zq.caraunt.R;
import com.zq.caraunt.model.caraunt.User;

import java.time.Duration;

import org.junit.Test;

/** J27: the pay password, after the login password (or the partner sign-in) and a phone code (binding a phone when none is on file). */
public class PayPwdActivityTest extends SettingScreens {

    /** Waits for the code screen, then types the code the server printed and sends it. */
    private void enterCode(MobileVaildActivity v, String phone) throws Exception {
        // codeSentTo blocks until the server has logged a line for this number, so the code is
        // known before the panel is used.
        String code = codeSentTo(phone);
        waitFor(() -> v.findViewById(R.id.layout_valid).isShown());
        // Advances the simulated clock 200 ms so work the screen posted with a short delay has run
        // before the code is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        type(v, R.id.layout_et_validpwd, code);
        click(v, R.id.layout_btn_validnumber);
        // The code screen finishing is the sign that the server accepted the code.
        waitFor(v::isFinishing);
    }

    private static void setPayPassword(PayPwdActivity p, String pwd, String pwd2) {
        type(p, R.id.layout_et_paypwd, pwd);
        type(p, R.id.layout_et_paypwd2, pwd2);
        click(p, R.id.layout_btn_add);
    }

    @Test
    public void bindsAPhoneByCodeThenSetsThePayPassword() throws Exception {
        User u = signInNew();
        SettingActivity s = openSettings();
        setLoginPassword(s, "login123");
        PayPwdActivity p = verifyLoginPassword(s, "login123");
        // The new user has no Mobile on the server, so the screen asks for a phone to be bound
        // first; confirming starts the bind screen.
        waitFor(() -> dialogText().contains("您还未绑定手机号码，请先绑定手机。"));
        tapDialog("确定");

        // The started intent is built by hand so that its result can later be returned to p.
        Intent toBind = nextStarted(p);
        MobileVaildActivity v = build(MobileVaildActivity.class, toBind);
        assertEquals("绑定手机", text(v, R.id.layout_tv_title));
        String phone = newPhone();
        type(v, R.id.layout_et_mobile, phone);
        click(v, R.id.layout_btn_send_validnumber);
        enterCode(v, phone);
        // Returns the bind screen's result to p, which then finishes and starts the pay-password
        // entry screen picked up below.
        shadowOf(p).receiveResult(toBind, shadowOf(v).getResultCode(), shadowOf(v).getResultIntent());
        waitFor(p::isFinishing);
        assertEquals(phone, onServer(u).getString("Mobile"));

        PayPwdActivity set = follow(p, PayPwdActivity.class);
        assertEquals("输入消费密码", text(set, R.id.layout_tv_title));
        setPayPassword(set, "887766", "887766");
        waitFor(() -> dialogText().contains("设置消费密码成功"));
        tapDialog("确定");
        assertTrue(set.isFinishing());
        assertEquals("887766", onServer(u).getString("PayPassword"));
    }

    @Test
    public void phoneOnFileGetsTheCodeAndThePayPasswordIsChecked() throws Exception {
        User u = signInNew();
        String phone = newPhone();
        // Putting a number on the server record before Settings opens sends the code straight to
        // it, so no bind step appears.
        onServer(u).put("Mobile", phone);
        SettingActivity s = openSettings();
        setLoginPassword(s, "login123");
        PayPwdActivity p = verifyLoginPassword(s, "login123");
        waitFor(p::isFinishing);
        MobileVaildActivity v = follow(p, MobileVaildActivity.class);
        assertEquals(phone, text(v, R.id.layout_tv_mobile));
        enterCode(v, phone);

        PayPwdActivity set = follow(v, PayPwdActivity.class);
        // Each row holds the pay password, the confirmation and the expected toast. A confirmation
        // of one space counts as empty, so input is trimmed before the empty check.
        String[][] cases = {{"", "", "请输入消费密码"}, {"5566", " ", "请输入确认消费密码"}, {"5566", "5567", "两次密码输入不一致"}};
        for (String[] c : cases) {
            setPayPassword(set, c[0], c[1]);
            assertEquals(c[2], toast());
        }
        // None of the rejected attempts may reach the server, so the field is still empty.
        assertEquals("", onServer(u).getString("PayPassword"));
        setPayPassword(set, "5566", "5566");
        // The save is asynchronous, so the test polls the server record instead of the screen.
        waitFor(() -> "5566".equals(onServer(u).getString("PayPassword")));
    }

    @Test
    public void thePartnerSignInStandsInForAForgottenLoginPassword() throws Exception {
        User u = signInNew();
        String phone = newPhone();
        onServer(u).put("Mobile", phone);
        SettingActivity s = openSettings();
        click(s, R.id.layout_paypwd);
        PayPwdActivity p = follow(s, PayPwdActivity.class);
        // layout_buttons opens the partner sign-in as the alternative to typing the login
        // password.
        click(p, R.id.layout_buttons);
        Intent toPage = nextStarted(p);
        LoginWoShareActivity page = build(LoginWoShareActivity.class, toPage);
        // Backing out of the partner page gives no sign-in, so p must stay on the login-password
        // step and start nothing.
        click(page, R.id.GSBtnGoback);
        shadowOf(p).receiveResult(toPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("输入登录密码", text(p, R.id.layout_tv_title));
        assertNull(nextStarted(p));

        click(p, R.id.layout_buttons);
        toPage = nextStarted(p);
        page = build(LoginWoShareActivity.class, toPage);
        // The partner account is the user code without its first four characters, that is without
        // the SSO- prefix signInNew adds, so the partner sign-in matches this very user.
        UserCenterTestBase.submitPage(page, u.getUserCode().substring(4));
        waitFor(page::isFinishing);
        shadowOf(p).receiveResult(toPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(p::isFinishing);
        // A matching partner sign-in counts as the right login password and leads to the code
        // screen for the number on file.
        assertEquals(phone, text(follow(p, MobileVaildActivity.class), R.id.layout_tv_mobile));
    }

    @Test
    public void theLoginPasswordMustBeGivenAndRight() throws Exception {
        signInNew();
        SettingActivity s = openSettings();
        setLoginPassword(s, "login123");
        // An empty login password is caught on the screen itself, with only the toast as a result.
        PayPwdActivity p = verifyLoginPassword(s, "");
        assertEquals("请输入登录密码", toast());
        type(p, R.id.layout_et_loginpwd, "login124");
        click(p, R.id.layout_btn_login);
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(p.isFinishing());
        // A wrong password only shows a toast: the screen stays open and no dialog is showing.
        assertEquals("", dialogText());
    }

    @Test
    public void withoutAUserItOpensSignIn() throws Exception {
        signInOperator();
        SettingActivity s = openOperatorSettings();
        click(s, R.id.layout_paypwd);
        // An operator session holds no user, so the pay-password screen sends on to LoginActivity.
        follow(follow(s, PayPwdActivity.class), LoginActivity.class);
    }
}
