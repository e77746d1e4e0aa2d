/*
 * Reaches the phone-binding screen through the pay password flow and covers its two steps:
 * entering a number and asking for a code, then entering that code. A new user sets a login
 * password and verifies it, and the pay password screen then demands a bound phone. Confirming
 * that dialog opens the binding screen. The stub server refuses a number that is already bound and
 * a wrong code, and the back button returns to the number step.
 */
package com.zq.caraunt.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zq.caraunt.R;
import com.zq.caraunt.model.caraunt.User;

import java.time.Duration;

import org.junit.Test;

/** Binding a phone by code (reached from the pay password): number, sending, the code and going back. */
public class MobileVaildActivityTest extends SettingScreens {

    private static MobileVaildActivity openBindPhone() throws Exception {
        signInNew();
        SettingActivity s = openSettings();
        setLoginPassword(s, "login123");
        PayPwdActivity p = verifyLoginPassword(s, "login123");
        waitFor(() -> dialogText().contains("请先绑定手机"));
        tapDialog("确定");
        return follow(p, MobileVaildActivity.class);
    }

    @Test
    public void numberMustBeGivenAndFree() throws Exception {
        MobileVaildActivity v = openBindPhone();
        click(v, R.id.layout_btn_send_validnumber);
        assertEquals("请输入手机号码", toast());
        // This number is already bound in the stub data, so the server refuses it and the screen
        // stays on the number step.
        type(v, R.id.layout_et_mobile, "13800138000");
        click(v, R.id.layout_btn_send_validnumber);
        waitFor(() -> "该手机号已被绑定".equals(toast()));
        assertTrue(v.findViewById(R.id.layout_et_mobile).isShown());
        assertFalse(v.findViewById(R.id.layout_valid).isShown());
    }

    @Test
    public void wrongOrEmptyCodeKeepsTheScreenAndBackReturnsToTheNumber() throws Exception {
        MobileVaildActivity v = openBindPhone();
        String phone = newPhone();
        type(v, R.id.layout_et_mobile, phone);
        click(v, R.id.layout_btn_send_validnumber);
        // The code is read from what the stub server recorded as sent to this number.
        String code = codeSentTo(phone);
        waitFor(() -> v.findViewById(R.id.layout_valid).isShown());
        // Lets pending main-looper work run before the number shown in the code step is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(phone, text(v, R.id.layout_tv_mobile));

        click(v, R.id.layout_btn_validnumber);
        assertEquals("请输入验证码", toast());
        // A wrong code is chosen by picking whichever of the two fixed values differs from the
        // real one.
        type(v, R.id.layout_et_validpwd, code.equals("000000") ? "000001" : "000000");
        click(v, R.id.layout_btn_validnumber);
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(v.isFinishing());

        // Back from the code step goes back to the number step and does not close the screen.
        click(v, R.id.layout_btn_back);
        assertTrue(v.findViewById(R.id.layout_et_mobile).isShown());
        assertEquals("绑定手机", text(v, R.id.layout_tv_title));
        assertFalse(v.isFinishing());
    }
}
