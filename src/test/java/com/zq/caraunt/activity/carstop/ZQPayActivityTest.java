/*
 * Drives a signed-in user from a car park's detail page through reserving, the deposit
 * confirmation dialog and the pay page, then checks which result screen opens. The pay page's link
 * is followed twice. The first time the invoice is unpaid, so the failure screen opens and the pay
 * page stays open. The second time the stub server has recorded payment, so the pay page finishes,
 * the success screen opens and the stored reservation reads as paid.
 */
package com.zq.caraunt.activity.carstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zq.caraunt.R;

import org.junit.Test;

import stubserver.StubServer;

/** J13: paying a reservation's deposit on the pay page; the result screen follows the invoice's state. */
public class ZQPayActivityTest extends CarStopTestBase {

    @Test
    public void depositUnpaidFailsThenPaidSucceeds() throws Exception {
        signIn("t4pay", "粤D10003");
        CarStopDetailActivity detail = openPark("1001", NEAR_1001);
        detail.findViewById(R.id.layout_btn_reserve).performClick();
        final ConfirmReserveOrderActivity c = follow(detail, ConfirmReserveOrderActivity.class);
        waitFor(() -> text(c, R.id.layout_tv_name).length() > 0);
        assertEquals("￥5", text(c, R.id.layout_tv_paymoney));
        c.findViewById(R.id.layout_to_time).performClick();
        c.findViewById(R.id.layout_tv_sure).performClick();
        c.findViewById(R.id.layout_user_btn_pay).performClick();
        waitFor(() -> dialogText().contains("提交订单后需支付定金，确定提交吗？"));
        dialogClick(R.id.btnOK);

        final ZQPayActivity pay = follow(c, ZQPayActivity.class);
        assertEquals("订单支付", text(pay, R.id.layout_tv_title));
        String link = payLink(pay);
        follow(pay, link);
        // Following the link is answered asynchronously, so the next screen is only checked once
        // the pay page has actually started one.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        ReserveResultActivity failed = follow(pay, ReserveResultActivity.class);
        assertEquals("预约失败", text(failed, R.id.layout_tv_title));
        assertTrue(failed.findViewById(R.id.layout_bottom).isShown());
        // The pay page must stay open after a failure so the same page can follow the link again
        // below.
        assertFalse(pay.isFinishing());

        // "order_code=" is 11 characters long, so the substring starts just after the key and runs
        // to the end of the link; the order code must therefore be the link's last parameter.
        // markPaid returns true only when the stub server knows that code.
        assertTrue(StubServer.markPaid(link.substring(link.indexOf("order_code=") + 11)));
        follow(pay, link);
        waitFor(pay::isFinishing);
        ReserveResultActivity paid = follow(pay, ReserveResultActivity.class);
        assertEquals("预约成功", text(paid, R.id.layout_tv_title));
        // The deposit's payment reaches the stored reservation for car park 1001, not just the
        // screen.
        assertEquals("已付款", ConfirmReserveOrderActivityTest.lastService("1001").getString("DetailsStatus"));
    }
}
