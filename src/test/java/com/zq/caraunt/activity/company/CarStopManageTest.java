/*
 * Checks that the operator's + and - buttons change the car park's remaining spaces on the stub
 * server, and that both bounds are refused. The park object is the server's own live record, so
 * reads after each click show what the server stored. The second test edits that record directly
 * to set up each bound and restores it in a finally block so the change does not outlive the test.
 */
package com.zq.caraunt.activity.company;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.R;

import org.junit.Test;

/** J17: the operator changes the car park's remaining spaces with + and -, bounded by 0 and the maximum. */
public class CarStopManageTest extends OperatorTestBase {

    /**
     * The count changes only after the server answers, so the helper waits for the displayed value
     * rather than asserting at once.
     */
    static void click(CarStopManageActivity stock, int id, String expected) throws Exception {
        stock.findViewById(id).performClick();
        waitFor(() -> count(stock).equals(expected));
    }

    @Test
    public void plusAndMinusChangeTheServersCount() throws Exception {
        JSONObject park = park("1001");
        int remain = park.getIntValue("RemainCount");
        CarStopManageActivity stock = openStock("jinsha", "jinsha123");
        assertEquals(String.valueOf(remain), count(stock));
        assertEquals("金砂公园停车场", ((TextView) stock.findViewById(R.id.layout_tv_name)).getText().toString());

        click(stock, R.id.layout_add, String.valueOf(remain + 1));
        assertEquals(remain + 1, park.getIntValue("RemainCount"));
        click(stock, R.id.layout_sub, String.valueOf(remain));
        assertEquals(remain, park.getIntValue("RemainCount"));
    }

    @Test
    public void countStaysWithinZeroAndTheMaximum() throws Exception {
        JSONObject park = park("1002");
        String remain = park.getString("RemainCount");
        try {
            // A count of 1 lets a single minus reach 0, and the next minus then hits the lower
            // bound.
            park.put("RemainCount", "1");
            CarStopManageActivity stock = openStock("changping", "changping123");
            click(stock, R.id.layout_sub, "0");
            stock.findViewById(R.id.layout_sub).performClick();
            waitFor(() -> "剩余车位已为0".equals(toast()));
            assertEquals("0", count(stock));

            // The server's count is raised to the maximum while the screen still shows 0, so the
            // refused add shows the check uses the server's stored count, not the displayed one.
            park.put("RemainCount", park.getString("MaxCount"));
            stock.findViewById(R.id.layout_add).performClick();
            waitFor(() -> "剩余车位不能超过总车位数".equals(toast()));
            assertEquals("0", count(stock));
            // The refused add left the server's count at the maximum.
            assertEquals(park.getString("MaxCount"), park.getString("RemainCount"));
        } finally {
            park.put("RemainCount", remain);
        }
    }
}
