/*
 * Tests the detail screen of a single reservation. Each test signs in its own owner and books car
 * park 1001 through the pay URL. It may mark the booking paid or drive refund actions through the
 * data layer, then opens the screen from the list or directly with the "id" extra. The assertions
 * read both the screen's labels and the live server row that the booking returned. The park's
 * remaining count, which one test sets to zero, is snapshotted when the test instance is built and
 * restored after each test.
 */
package com.zq.caraunt.activity.carstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.dal.CarAuntDao;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** J15: one reservation of the owner: extending the keep time, paying an unpaid one, a refunded one. */
public class ReserveCarDetailActivityTest extends CarStopTestBase {

    /**
     * Taken when JUnit builds the test instance, before any test empties the park.
     */
    private final String left1001 = provider("1001").getString("RemainCount");

    @After
    public void restoreSpaces() {
        provider("1001").put("RemainCount", left1001);
    }

    /** The reservation's detail as the list row opens it. */
    private static ReserveCarDetailActivity open(String serviceId) throws Exception {
        final ReserveCarDetailActivity d = Robolectric.buildActivity(ReserveCarDetailActivity.class,
                new Intent(context(), ReserveCarDetailActivity.class).putExtra("id", serviceId)).setup().get();
        // The pay state is filled only after the server answers, so a non-empty label marks the
        // screen as loaded.
        waitFor(() -> text(d, R.id.layout_tv_pay_state).length() > 0);
        return d;
    }

    @Test
    public void paidReservationFromTheListExtendsItsKeepTimeOnce() throws Exception {
        signIn("t4keep", "粤D10005");
        JSONObject booked = reserveUnpaid("12:00");
        StubServer.markPaid(booked.getString("ServiceId"));
        MainActivity main = start();
        main.findViewById(R.id.rbMine).performClick();
        clickRow(main, R.id.layout_listview, "我的预约");
        MyReserveCarsActivity list = follow(main, MyReserveCarsActivity.class);
        // A state label in the list shows that rows have arrived; the first row's item_layout is
        // then the one clicked.
        waitFor(() -> list.findViewById(R.id.layout_tv_state) != null);
        list.findViewById(R.id.item_layout).performClick();
        final ReserveCarDetailActivity d = follow(list, ReserveCarDetailActivity.class);
        waitFor(() -> text(d, R.id.layout_tv_pay_state).length() > 0);

        assertEquals("已付款", text(d, R.id.layout_tv_pay_state));
        assertEquals("金砂公园停车场", text(d, R.id.layout_tv_carstop_name));
        assertEquals("您的车牌号为：粤D10005", text(d, R.id.layout_tv_card));
        // A paid reservation starts with 60 minutes of keep time, and its pay section stays
        // hidden.
        assertEquals("车位保留时间：60分钟", text(d, R.id.layout_tv_keep_time));
        assertFalse(d.findViewById(R.id.layout_user_pay).isShown());

        // Extending adds ten minutes once, after which the button is hidden. The returned server
        // row then reads 70.
        d.findViewById(R.id.layout_btn_long).performClick();
        waitFor(() -> "车位保留时间：70分钟".equals(text(d, R.id.layout_tv_keep_time)));
        assertEquals(View.GONE, d.findViewById(R.id.layout_btn_long).getVisibility());
        assertEquals("70", booked.getString("BookRemainTime"));
    }

    @Test
    public void unpaidReservationPaysItsDepositUnlessTheParkIsFull() throws Exception {
        signIn("t4unpaid", "粤D10006");
        JSONObject booked = reserveUnpaid("13:00");
        ReserveCarDetailActivity d = open(booked.getString("ServiceId"));
        assertEquals("未付款", text(d, R.id.layout_tv_pay_state));
        // The unpaid reservation asks for a ¥5 deposit.
        assertEquals("¥5", text(d, R.id.layout_tv_paymoney));

        provider("1001").put("RemainCount", "0");
        // With the park emptied, paying shows the no-free-space dialog and starts no screen.
        d.findViewById(R.id.layout_user_btn_pay).performClick();
        waitFor(() -> dialogText().contains("该停车场暂无空余车位"));
        dialogClick(R.id.btnOK);
        assertNull(nextStarted(d));

        provider("1001").put("RemainCount", left1001);
        // With spaces back, paying first asks the owner to confirm the deposit, and confirming
        // opens the pay screen.
        d.findViewById(R.id.layout_user_btn_pay).performClick();
        waitFor(() -> dialogText().contains("提交订单后需支付定金"));
        dialogClick(R.id.btnOK);
        ZQPayActivity pay = follow(d, ZQPayActivity.class);
        String link = payLink(pay);
        // The pay page's link back must end with the reservation's InvoiceId as order_code.
        assertTrue(link, link.endsWith("order_code=" + booked.getString("InvoiceId")));
    }

    @Test
    public void refundedReservationShowsTheRefundTipAndNoActions() throws Exception {
        signIn("t4refund", "粤D10007");
        final JSONObject booked = reserveUnpaid("14:00");
        StubServer.markPaid(booked.getString("ServiceId"));
        // pc is sent first and then rf, through the data layer's instance for "9001". Each step
        // waits for the row's status to show pending refund and then refunded, so the second
        // action always finds the first done.
        for (String action : new String[]{"pc", "rf"}) {
            CarAuntDao.GetInstance("9001").DoOrderControl(context(), action, booked.getString("ServiceId"), t -> { });
            waitFor(() -> booked.getString("DetailsStatus").contains(action.equals("pc") ? "待退款" : "已退款"));
        }
        ReserveCarDetailActivity d = open(booked.getString("ServiceId"));
        // A refunded reservation shows the refund tip and neither the extend button nor the pay
        // section.
        assertEquals("已取消(已退款)", text(d, R.id.layout_tv_pay_state));
        assertTrue(d.findViewById(R.id.layout_tv_tuikuan_toolip).isShown());
        assertFalse(d.findViewById(R.id.layout_btn_long).isShown());
        assertFalse(d.findViewById(R.id.layout_user_pay).isShown());
    }
}
