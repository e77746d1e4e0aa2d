/*
 * Sends feedback from the Settings screen and checks the record the stub server appends to its
 * feedback array. A normal user's feedback carries their id and nickname. An operator's feedback
 * carries the car park's id and name. Blank text is refused locally, with no request and no
 * dialog.
 */
package com.zq.caraunt.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.R;
import com.zq.caraunt.model.caraunt.User;

import org.junit.Test;

import stubserver.StubServer;

/** J25: feedback from Settings: the empty check, then the server's record and the thank-you dialog. */
public class IdeaFeedbackActivityTest extends SettingScreens {

    private static IdeaFeedbackActivity open(SettingActivity s) {
        click(s, R.id.layout_feedback);
        return follow(s, IdeaFeedbackActivity.class);
    }

    private static JSONObject last() {
        JSONArray all = StubServer.db().getJSONArray("feedback");
        // Returns the newest feedback record, or null when none has been sent.
        return all.isEmpty() ? null : all.getJSONObject(all.size() - 1);
    }

    @Test
    public void sendsFeedbackAndThanks() throws Exception {
        User u = signInNew();
        IdeaFeedbackActivity f = open(openSettings());
        type(f, R.id.layout_et_content, "  车位数不准  ");
        click(f, R.id.layout_tv_ok);
        waitFor(() -> dialogText().contains("提交成功，谢谢您的反馈！"));
        JSONObject sent = last();
        // The text was typed with spaces around it, and the stored Content has them trimmed.
        assertEquals("车位数不准", sent.getString("Content"));
        assertEquals(u.getUserId(), sent.getString("UserId"));
        assertEquals(u.getNickName(), sent.getString("NickName"));
        tapDialog("确定");
        assertTrue(f.isFinishing());
    }

    @Test
    public void blankIsRefusedBeforeAnyRequest() throws Exception {
        signInNew();
        IdeaFeedbackActivity f = open(openSettings());
        int before = StubServer.db().getJSONArray("feedback").size();
        type(f, R.id.layout_et_content, " \n ");
        click(f, R.id.layout_tv_ok);
        assertEquals("请填写您遇到的问题或建议", toast());
        // The pause gives any request sent by mistake time to reach the stub server before the
        // record count is compared.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(before, StubServer.db().getJSONArray("feedback").size());
        assertEquals("", dialogText());
    }

    @Test
    public void operatorSendsAsTheCarPark() throws Exception {
        signInOperator();
        IdeaFeedbackActivity f = open(openOperatorSettings());
        type(f, R.id.layout_et_content, "请增加月租车位");
        click(f, R.id.layout_tv_ok);
        waitFor(() -> dialogText().contains("提交成功"));
        // An operator's feedback is stored under the car park's id and name, not a person's.
        assertEquals("9001", last().getString("UserId"));
        assertEquals("金砂公园停车场", last().getString("NickName"));
    }
}
