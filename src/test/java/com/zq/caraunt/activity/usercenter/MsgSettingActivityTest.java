/*
 * The switches are set from the user's PushOff array on the stub server and write changes back to
 * it, one number per switched-off type. The array is read live, so waits compare it to the
 * expected list. The list keeps the order in which types were switched off, and switching a type
 * on again removes its entry. Entries added straight to the server show up the next time the
 * screen opens. Some switches ask for confirmation before closing, and switching off all new
 * messages stores a single entry and hides the detail switches.
 */
package com.zq.caraunt.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONArray;
import com.zq.caraunt.R;
import com.zq.caraunt.model.caraunt.User;

import java.util.Arrays;

import org.junit.Test;

/** J26: message settings read the server's list of muted push types (GetList) and write it (Switch). */
public class MsgSettingActivityTest extends SettingScreens {

    private static MsgSettingActivity open(SettingActivity s) throws Exception {
        click(s, R.id.layout_sysmsg);
        MsgSettingActivity m = follow(s, MsgSettingActivity.class);
        // The screen clears isFirst after its first load from the server, and only then do the
        // boxes match the server's list.
        waitFor(() -> !m.isFirst);
        return m;
    }

    private static CheckBox box(MsgSettingActivity m, int id) {
        return (CheckBox) m.findViewById(id);
    }

    private static JSONArray off(User u) {
        return onServer(u).getJSONArray("PushOff");
    }

    @Test
    public void switchesWriteTheServerListAndAreReadBack() throws Exception {
        User u = signInNew();
        SettingActivity s = openSettings();
        MsgSettingActivity m = open(s);
        assertTrue(box(m, R.id.switchbutton_shop).isChecked());

        // Turning this switch off asks for confirmation first; the sound switch below is written
        // without a dialog.
        box(m, R.id.switchbutton_shop).performClick();
        assertTrue(dialogText().contains("关闭新品推送"));
        tapDialog("确定");
        waitFor(() -> off(u).equals(Arrays.asList(1)));
        box(m, R.id.switchbutton_sound).performClick();
        waitFor(() -> off(u).equals(Arrays.asList(1, 4)));
        box(m, R.id.switchbutton_shop).performClick();
        waitFor(() -> off(u).equals(Arrays.asList(4)));

        // Adding 3 straight to the server list shows up on reopening: with 4 and 3 listed, the
        // sound and sysmsg boxes are unchecked, while the shop box stays checked because 1 was
        // removed.
        off(u).add(3);
        MsgSettingActivity again = open(s);
        assertTrue(box(again, R.id.switchbutton_shop).isChecked());
        assertFalse(box(again, R.id.switchbutton_sound).isChecked());
        assertFalse(box(again, R.id.switchbutton_sysmsg).isChecked());
        assertTrue(box(again, R.id.switchbutton_newmsg).isChecked());
    }

    @Test
    public void cancellingACloseKeepsItOnAndSendsNothing() throws Exception {
        User u = signInNew();
        MsgSettingActivity m = open(openSettings());
        box(m, R.id.switchbutton_service).performClick();
        assertTrue(dialogText().contains("关闭服务信息"));
        // Cancelling leaves the switch on, and the list later being exactly [5] shows the cancel
        // wrote nothing.
        tapDialog("取消");
        assertTrue(box(m, R.id.switchbutton_service).isChecked());
        box(m, R.id.switchbutton_vibration).performClick();
        waitFor(() -> off(u).equals(Arrays.asList(5)));
    }

    @Test
    public void allNewMessagesOffHidesTheDetailSwitches() throws Exception {
        User u = signInNew();
        SettingActivity s = openSettings();
        MsgSettingActivity m = open(s);
        // Switching all new messages off stores only 99, not one entry per type, and hides the
        // detail switches.
        box(m, R.id.switchbutton_newmsg).performClick();
        tapDialog("确定");
        assertEquals(View.GONE, m.findViewById(R.id.layout_show).getVisibility());
        waitFor(() -> off(u).equals(Arrays.asList(99)));

        MsgSettingActivity again = open(s);
        assertFalse(box(again, R.id.switchbutton_newmsg).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.layout_show).getVisibility());
        // The detail boxes keep their own state under 99, so shop still reads as on.
        assertTrue(box(again, R.id.switchbutton_shop).isChecked());
    }
}
