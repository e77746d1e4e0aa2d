/*
 * Checks the profile screen against the stub server. It must show the signed-in account, and the
 * blog-platform row must open LoginWoShareActivity, whose submitted account is bound to the user
 * unless another user already holds it. boundKey scans a user's Thirds list on the server and
 * returns the key stored under one platform id, or null when that platform is not bound.
 */
package com.zq.caraunt.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.R;

import org.junit.Test;

/** J20: the profile shows the server's data; QQ or Sina is bound through the partner page. */
public class PersonInfoTest extends UserCenterTestBase {

    private static String boundKey(String code, String platform) {
        for (Object o : serverUser(code).getJSONArray("Thirds")) {
            // Platform ids are compared as strings; the tests look up "2", the id the blog-row
            // binding is stored under, as the wb_ keys asserted below show.
            if (platform.equals(((JSONObject) o).getString("PlatformId"))) {
                return ((JSONObject) o).getString("PlatformUserKey");
            }
        }
        return null;
    }

    @Test
    public void profileShowsTheAccountAndBindsSina() throws Exception {
        final PersonInfoActivity info = openProfile("j20bind");
        assertEquals("j20bind", text(info, R.id.tv_account));
        assertEquals("j20bind", text(info, R.id.tv_nickname));
        info.findViewById(R.id.relative_QQ).performClick();
        // openProfile signed in through this row and waited for it to read bound, so tapping it
        // starts nothing.
        assertNull(nextStarted(info));

        info.findViewById(R.id.relative_blog).performClick();
        LoginWoShareActivity page = follow(info, LoginWoShareActivity.class);
        submitPage(page, "j20weibo");
        back(info, page);
        waitFor(() -> "已绑定".equals(text(info, R.id.tv_blog)));
        assertEquals("wb_j20weibo", boundKey("SSO-j20bind", "2"));
    }

    @Test
    public void bindingAnAccountHeldByAnotherUserIsRefused() throws Exception {
        PersonInfoActivity info = openProfile("j20taken");
        info.findViewById(R.id.relative_blog).performClick();
        LoginWoShareActivity page = follow(info, LoginWoShareActivity.class);
        // driver2 is already bound on the server to SSO-driver2, as the last assertion confirms.
        submitPage(page, "driver2");
        back(info, page);
        assertEquals(info.getString(R.string.str_error), toast());
        assertNotEquals("已绑定", text(info, R.id.tv_blog));
        // The refused account stays with its holder, and nothing is bound for the new user.
        assertNull(boundKey("SSO-j20taken", "2"));
        assertEquals("wb_driver2", boundKey("SSO-driver2", "2"));
    }
}
