/*
 * Tests the car-park reservation screen: the arrival-time wheels, the check against a park's
 * booking windows, a free park going straight to the result, a failed load and a full park. The
 * tests rewrite rows in the stub server's provider data. The fields they touch are snapshotted
 * when the test instance is built and put back in restoreParks after each test. windows1002 sets
 * park 1002's windows, and the wheel test swaps the default time zone to pin the local clock at a
 * chosen time.
 */
package com.zq.caraunt.activity.carstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.R;

import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;
import stubserver.StubServer;

/** J12: reserving a space, with the arrival time on the wheels inside the car park's windows. */
public class ConfirmReserveOrderActivityTest extends CarStopTestBase {

    /**
     * Taken when JUnit builds the test instance, before any test runs. clone keeps this snapshot
     * apart from later puts to the row's top-level keys.
     */
    private final JSONObject park1002 = (JSONObject) provider("1002").clone();
    private final String left1001 = provider("1001").getString("RemainCount");

    @After
    public void restoreParks() {
        // Only the keys these tests change are restored, using the values taken before the test.
        provider("1002").put("Windows", park1002.get("Windows"));
        provider("1002").put("SkuEffectiveTime", park1002.get("SkuEffectiveTime"));
        provider("1002").put("RemainCount", park1002.get("RemainCount"));
        provider("1001").put("RemainCount", left1001);
    }

    /** The car park 1002 takes bookings from one HH:mm to another only. */
    private static void windows1002(String from, String to) {
        JSONObject t = new JSONObject();
        t.put("StartTime", "2000-01-01 " + from + ":00");
        t.put("EndTime", "2000-01-01 " + to + ":00");
        JSONArray w = new JSONArray();
        // The same window is written in two shapes: a [from, to] pair under Windows, and a
        // StartTime/EndTime object on a fixed day under SkuEffectiveTime.
        w.add(new JSONArray().fluentAdd(from).fluentAdd(to));
        provider("1002").put("Windows", w);
        provider("1002").put("SkuEffectiveTime", new JSONArray().fluentAdd(t));
    }

    /** A finger drag on the wheel by the given number of items (positive: later values). */
    private static void scroll(WheelView wheel, int items) {
        // The first child's height serves as the item height. The finger starts two items down and
        // moves up by items times that height, e.g. items 2 with h 40 moves from y 80 to y 0.
        int h = wheel.getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 2 * h - items * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, 2 * h - items * h, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeCarParkReservesAtOnce() throws Exception {
        // A window covering the whole day accepts any arrival the wheels can offer.
        windows1002("00:00", "23:59");
        int left = provider("1002").getIntValue("RemainCount");
        signIn("t4free", "粤D10001");
        CarStopDetailActivity detail = openPark("1002", NEAR_1002);
        detail.findViewById(R.id.layout_btn_reserve).performClick();
        final ConfirmReserveOrderActivity c = follow(detail, ConfirmReserveOrderActivity.class);
        waitFor(() -> text(c, R.id.layout_tv_name).length() > 0);
        assertEquals("长平路路边停车位", text(c, R.id.layout_tv_name));
        assertEquals("无需支付", text(c, R.id.layout_tv_pay_tip));

        c.findViewById(R.id.layout_to_time).performClick();
        WheelView minute = (WheelView) c.findViewById(R.id.minute);
        // Minutes are offered only in ten-minute steps, each row reading 00分 to 50分 followed by a
        // line break.
        assertTrue(texts(minute).matches("([0-5]0分\n)+"));
        // The middle visible child is taken as the current selection; once trimmed it reads like
        // 30分.
        String picked = texts(minute.getChildAt(minute.getChildCount() / 2)).trim();
        c.findViewById(R.id.layout_tv_sure).performClick();
        String time = text(c, R.id.layout_tv_to_time);
        assertTrue(time.matches("\\d\\d点" + picked));
        c.findViewById(R.id.layout_user_btn_pay).performClick();
        // The booking answer arrives asynchronously, so the test waits until the result screen has
        // been started before following it.
        waitFor(() -> nextStartedIs(c, ReserveResultActivity.class));

        ReserveResultActivity result = follow(c, ReserveResultActivity.class);
        assertEquals("预约成功", text(result, R.id.layout_tv_title));
        JSONObject booked = lastService("1002");
        assertEquals("已付款", booked.getString("DetailsStatus"));
        assertEquals("粤D10001", booked.getString("StringValue"));
        // The stored arrival must end with HH:MM:00 rebuilt from the screen: "09点" with a picked
        // "30分" gives 09:30:00.
        assertTrue(booked.getString("UserExpectedTime").endsWith(time.substring(0, 2) + ":" + picked.substring(0, 2) + ":00"));
        // Booking takes one space off the park's remaining count on the server.
        assertEquals(left - 1, provider("1002").getIntValue("RemainCount"));
    }

    @Test
    public void arrivalOutsideTheWindowsIsRefused() throws Exception {
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The window starts three hours from now and lasts one hour, wrapping past midnight with %
        // 24: at 22 o'clock it runs from 01:00 to 02:00. The default arrival, within the coming
        // hour, therefore falls outside it.
        String from = String.format("%02d:00", (now + 3) % 24), to = String.format("%02d:00", (now + 4) % 24);
        windows1002(from, to);
        ConfirmReserveOrderActivity c = confirm("1002");
        c.findViewById(R.id.layout_to_time).performClick();
        c.findViewById(R.id.layout_tv_sure).performClick();
        assertTrue(dialogText().startsWith("所选时间不在可预约时段内，可预约时段：\n" + from + " - " + to));
        // After the refusal the label stays empty and the transparent overlay stays shown.
        assertEquals("", text(c, R.id.layout_tv_to_time));
        assertTrue(c.findViewById(R.id.layout_transparent).isShown());

        dialogClick(R.id.btnOK);
        c.findViewById(R.id.layout_user_btn_pay).performClick();
        // Once the dialog is dismissed, paying without an accepted time is refused with a toast
        // asking for the arrival time.
        assertEquals("请选择到达时间", toast());
    }

    @Test
    public void aCarParkThatFailsToLoadTakesNoArrivalTime() throws Exception {
        // Provider 9999 is not in the server's data, so loading the car park fails with the
        // network-error toast.
        ConfirmReserveOrderActivity c = Robolectric.buildActivity(ConfirmReserveOrderActivity.class,
                new Intent(context(), ConfirmReserveOrderActivity.class).putExtra("id", "9999")).setup().get();
        waitFor(() -> "网络异常，请稍后再试".equals(toast()));
        // Reset so the next assertion can only see a toast raised by the OK press, not the one
        // from loading.
        ShadowToast.reset();
        c.findViewById(R.id.layout_to_time).performClick();
        c.findViewById(R.id.layout_tv_sure).performClick();
        assertEquals("网络异常，请稍后再试", toast());
        assertEquals("", text(c, R.id.layout_tv_to_time));
    }

    @Test
    public void wheelsKeepTheArrivalWithinTheComingHour() throws Exception {
        // The wheels start from the local clock: a zone where it is now 10:25 gives room both ways.
        TimeZone zone = TimeZone.getDefault();
        // Raw offset that makes local time 10:25 now: the target milliseconds of the day minus the
        // UTC milliseconds into the day. At 20:00 UTC this gives -9h35m, and at 00:10 UTC it gives
        // +10h15m.
        int offset = (10 * 60 + 25) * 60000 - (int) (System.currentTimeMillis() % 86400000L);
        TimeZone.setDefault(new SimpleTimeZone(offset > 43200000 ? offset - 86400000 : offset, "t"));
        try {
            wheelRules();
        } finally {
            // Restored in finally so that later tests never run in the pinned zone.
            TimeZone.setDefault(zone);
        }
    }

    private void wheelRules() throws Exception {
        ConfirmReserveOrderActivity c = confirm("1001");
        c.findViewById(R.id.layout_to_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WheelView hour = (WheelView) c.findViewById(R.id.hour), minute = (WheelView) c.findViewById(R.id.minute);
        int h0 = hour.getCurrentItem(), m0 = minute.getCurrentItem();
        // At local 10:25 the wheels open on hour 10 and minute item 3, that is 30 minutes, the
        // next ten-minute step.
        assertEquals(10, h0);
        assertEquals(3, m0);

        // Moving earlier than the first allowed arrival, or past the coming hour, snaps back. One
        // hour back, two hours forward and one minute item back all leave the wheels in place.
        scroll(hour, -1);
        assertEquals(h0, hour.getCurrentItem());
        scroll(hour, 2);
        assertEquals(h0, hour.getCurrentItem());
        scroll(minute, -1);
        assertEquals(m0, minute.getCurrentItem());

        // On hour 11, minute item 2 (11:20) is within the hour. Going back to hour 10 is then
        // refused because 10:20 is already past, so the hour stays 11.
        scroll(hour, 1);
        scroll(minute, -1);
        assertEquals(m0 - 1, minute.getCurrentItem());
        scroll(hour, -1);
        assertEquals(h0 + 1, hour.getCurrentItem());
        c.findViewById(R.id.layout_tv_sure).performClick();
        // Confirming writes 11点20分, built here as the hour followed by the minute item times ten.
        assertEquals(String.format("%02d点%02d分", h0 + 1, (m0 - 1) * 10), text(c, R.id.layout_tv_to_time));
    }

    @Test
    public void fullCarParkShowsItsDialog() throws Exception {
        signIn("t4full", "粤D10002");
        ConfirmReserveOrderActivity c = confirm("1001");
        c.findViewById(R.id.layout_to_time).performClick();
        c.findViewById(R.id.layout_tv_sure).performClick();
        // The park is emptied after the time is accepted but before paying, so the fullness check
        // has to happen at pay time.
        provider("1001").put("RemainCount", "0");
        c.findViewById(R.id.layout_user_btn_pay).performClick();
        waitFor(() -> dialogText().contains("该停车场暂无空余车位"));
        // A full park only shows its dialog; no screen is started.
        assertNull(nextStarted(c));
    }

    private static boolean nextStartedIs(Activity a, Class<?> cls) {
        // peekNextStartedActivity leaves the intent in place, so a later follow can still take it.
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i != null && cls.getName().equals(i.getComponent().getClassName());
    }

    /** The newest reservation the server holds for the car park. */
    static JSONObject lastService(String providerId) {
        JSONArray all = StubServer.db().getJSONArray("services");
        // The scan runs from the end, so the newest row for the park wins; the result is null when
        // the park has no reservation.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (providerId.equals(all.getJSONObject(i).getString("ProviderId"))) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }
}
