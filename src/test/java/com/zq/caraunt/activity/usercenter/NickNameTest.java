/*
 * Drives the nickname screen reached from the profile. A valid name submitted there must reach the
 * stub server's user record and reappear on the profile once the result is handed back. Names of
 * the wrong length or with punctuation must leave the screen open with the format toast and the
 * server record unchanged. submit clears the toast shadow first, so each assertion reads only the
 * toast of that attempt.
 */
package com.zq.caraunt.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.zq.caraunt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J21: the nickname is saved on the server and shown on the profile; the 2-20 character check. */
public class NickNameTest extends UserCenterTestBase {

    private static NickNameActivity submit(NickNameActivity nick, String name) {
        // Without the reset, the same message from an earlier attempt would satisfy the toast
        // assertion even if this submission showed nothing.
        ShadowToast.reset();
        ((EditText) nick.findViewById(R.id.layout_et_nickname)).setText(name);
        nick.findViewById(R.id.layout_tv_ok).performClick();
        return nick;
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheProfile() throws Exception {
        final PersonInfoActivity info = openProfile("j21nick");
        info.findViewById(R.id.relative_nickname).performClick();
        NickNameActivity nick = submit(follow(info, NickNameActivity.class), "小明");
        back(info, nick);
        waitFor(() -> "小明".equals(text(info, R.id.tv_nickname)));
        assertEquals("小明", serverUser("SSO-j21nick").getString("NickName"));
    }

    @Test
    public void nicknameNotOf2To20LettersOrDigitsIsRejected() throws Exception {
        PersonInfoActivity info = openProfile("j21bad");
        info.findViewById(R.id.relative_nickname).performClick();
        NickNameActivity nick = follow(info, NickNameActivity.class);
        // One character, a punctuation mark, and 21 characters (ten twice plus one): each falls
        // outside the rule the toast states.
        for (String name : new String[]{"明", "小明!", "一二三四五六七八九十一二三四五六七八九十一"}) {
            submit(nick, name);
            assertEquals("昵称包含2-20个字符，支持中文、英文或数字", toast());
            assertFalse(nick.isFinishing());
        }
        // openProfile gives the account name as the starting nickname, so it still being there
        // shows no rejected name was saved.
        assertEquals("j21bad", serverUser("SSO-j21bad").getString("NickName"));
    }
}
