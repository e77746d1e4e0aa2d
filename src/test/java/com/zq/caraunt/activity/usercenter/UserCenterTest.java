/*
 * Signs in through MainActivity's Mine tab with the blog-platform button. It then checks the menu
 * rows and that two of them start their screens. Finally it checks that leaving for the index tab
 * and coming back shows the signed-in header again without starting sign-in.
 */
package com.zq.caraunt.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.activity.carstop.MyReserveCarsActivity;

import org.junit.Test;

/** J20: the Mine tab's menu comes from XmlUser.xml and opens its screens; signed in, Mine skips the sign-in. */
public class UserCenterTest extends UserCenterTestBase {

    @Test
    public void menuRowsOpenTheirScreensAndMineSkipsSignIn() throws Exception {
        final MainActivity main = start();
        signIn(main, R.id.layout_login_sina, "j20menu", true);
        waitFor(() -> "j20menu".equals(text(main, R.id.layout_tv_nickname)));
        // The three rows, in order, as read from the list.
        assertEquals("个人资料\n我的预约\n设置\n", texts(main.findViewById(R.id.layout_listview)));
        clickRow(main, "我的预约");
        assertEquals(MyReserveCarsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        clickRow(main, "设置");
        assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        main.findViewById(R.id.rbIndex).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The Mine views are gone while another tab shows, so the header has to be rebuilt on
        // return.
        assertNull(main.findViewById(R.id.layout_tv_nickname));
        main.findViewById(R.id.rbMine).performClick();
        waitFor(() -> main.findViewById(R.id.layout_tv_nickname) != null
                && "j20menu".equals(text(main, R.id.layout_tv_nickname)));
        // Nothing is started on return: a signed-in user is not sent to sign in again.
        assertNull(nextStarted(main));
    }
}
