/*
 * Tests the car park detail screen against the stub server's provider data. It checks the fields
 * shown for park 1001, that the price description opens in a web page, that a park taking no
 * bookings hides the reserve and description parts, and that reserving needs a sign-in and then a
 * plate.
 */
package com.zq.caraunt.activity.carstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.usercenter.CarAddNumActivity;
import com.zq.caraunt.activity.usercenter.LoginActivity;
import com.zq.controls.SuperWebView;

import org.junit.Test;

/** J10: one car park's detail and its price description. */
public class CarStopDetailActivityTest extends CarStopTestBase {

    @Test
    public void detailShowsTheParkAndItsPriceDescription() throws Exception {
        // Opens park 1001 using the NEAR_1001 location.
        CarStopDetailActivity detail = openPark("1001", NEAR_1001);
        assertEquals("停车场详情", text(detail, R.id.layout_tv_title));
        assertEquals("广东省汕头市龙湖区金砂路100号", text(detail, R.id.layout_tv_park_addr));
        assertEquals("0754-88880001", text(detail, R.id.layout_tv_tel));
        assertEquals("露天", text(detail, R.id.layout_tv_type));
        // The free spaces are compared with the server's RemainCount for 1001, not with a fixed
        // number.
        assertEquals(provider("1001").getString("RemainCount"), text(detail, R.id.layout_tv_count));
        assertEquals("3元/小时", text(detail, R.id.layout_tv_money_hour));
        assertEquals("00:00 - 23:59", text(detail, R.id.layout_tv_time));
        assertTrue(detail.findViewById(R.id.layout_btn_reserve).isShown());

        detail.findViewById(R.id.layout_money_detail).performClick();
        ZQWebViewActivity page = follow(detail, ZQWebViewActivity.class);
        assertEquals("收费说明", text(page, R.id.layout_tv_title));
        SuperWebView web = (SuperWebView) page.findViewById(R.id.layout_webview);
        // The price description is loaded as HTML data with a base URL, so its text is checked in
        // that data.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("首小时3元，之后每小时2元"));
    }

    @Test
    public void parkThatTakesNoBookingOffersNoReserveNorDescription() throws Exception {
        CarStopDetailActivity detail = detail("1003");
        assertEquals("室内", text(detail, R.id.layout_tv_type));
        // Park 1003 takes no bookings, so the reserve button and the description link are gone.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_btn_reserve).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_tv_money_detail).getVisibility());
        detail.findViewById(R.id.layout_money_detail).performClick();
        // Without a description, tapping the price row starts nothing.
        assertNull(nextStarted(detail));
    }

    @Test
    public void reserveAsksToSignInThenForThePlate() throws Exception {
        CarStopDetailActivity detail = detail("1001");
        detail.findViewById(R.id.layout_btn_reserve).performClick();
        // The prompt's cancel button, btnCancel, is the one that leads on to the login screen.
        assertTrue(dialogText().contains("您还没有登录，请先登录"));
        dialogClick(R.id.btnCancel);
        follow(detail, LoginActivity.class);

        // The user signs in with no plate, so the next reservation is sent to the add-plate
        // screen.
        signIn("t4noplate", null);
        detail.findViewById(R.id.layout_btn_reserve).performClick();
        follow(detail, CarAddNumActivity.class);
    }
}
