/*
 * Tests the owner's reservation list. Reservations are made on the stub server first, and the list
 * is then opened from the main screen's mine tab. The tab helper switches the ViewPager and finds
 * the page's fragment by the pager adapter's tag, and rows counts what the grid's adapter holds.
 * The screen is kept in its own controller so the test can recreate it as if the phone were
 * turned, call onRestart as on return, and pull to refresh with the network gone.
 */
package com.zq.caraunt.activity.carstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zq.controls.pullrefreshview.PullToRefreshGridView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** J14: the owner's reservations in four tabs, a page of ten at a time, reloaded on return. */
public class MyReserveCarsActivityTest extends CarStopTestBase {

    /** The page of the tab the user swiped to. */
    private static View tab(MyReserveCarsActivity list, int position) {
        ((ViewPager) list.findViewById(R.id.pager)).setCurrentItem(position);
        // Idling lets the page switch and the fragment's view creation finish before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's fragment adapter tags each page's fragment as android:switcher:<pager
        // id>:<position>.
        return list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)
                .getView();
    }

    private static GridView grid(View tab) {
        return ((PullToRefreshGridView) tab.findViewById(R.id.layout_gridview)).getRefreshableView();
    }

    private static int rows(View tab) {
        // Before the first answer arrives the grid has no adapter, which counts as zero rows.
        return grid(tab).getAdapter() == null ? 0 : grid(tab).getAdapter().getCount();
    }

    /** A flick of the finger up to the end of the list. */
    private static void flingToEnd(View tab) {
        // A strong fling followed by five seconds of virtual time carries the grid to its end,
        // which asks for the next page.
        grid(tab).fling(20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** A finger drag down the list from its top. */
    private static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        // Every event shares time t. The finger goes down at y 10, moves to 200 and then 410, and
        // lifts at 410: a 400-pixel pull from the top.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 410}, {MotionEvent.ACTION_UP, 410}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsListReservationsByStateTenAtATime() throws Exception {
        signIn("t4list", "粤D10004");
        // Eleven unpaid reservations from 10:00 to 10:10, plus one at 11:00 marked paid, give
        // twelve rows in all: eleven unpaid and one paid.
        String first = reserveUnpaid("10:00").getString("ServiceId");
        for (int i = 1; i < 11; i++) {
            reserveUnpaid(String.format("10:%02d", i));
        }
        StubServer.markPaid(reserveUnpaid("11:00").getString("ServiceId"));
        MainActivity main = start();
        main.findViewById(R.id.rbMine).performClick();
        clickRow(main, R.id.layout_listview, "我的预约");
        ActivityController<MyReserveCarsActivity> screen = Robolectric.buildActivity(MyReserveCarsActivity.class,
                nextStarted(main)).setup();
        final MyReserveCarsActivity list = screen.get();
        assertEquals("我的预约", text(list, R.id.layout_tv_title));

        final View all = tab(list, 0);
        // The first page holds ten rows; reaching the end loads the remaining two.
        waitFor(() -> rows(all) == 10);
        flingToEnd(all);
        waitFor(() -> rows(all) == 12);

        final View paid = tab(list, 1);
        waitFor(() -> rows(paid) == 1);
        assertTrue(texts(grid(paid).getChildAt(0)).startsWith("车位保留中\n金砂公园停车场\n"));
        final View unpaid = tab(list, 2);
        // The unpaid tab also pages at ten of its eleven rows.
        waitFor(() -> rows(unpaid) == 10);
        MyReserveCarsActivity turned = screen.recreate().get(); // the phone is turned
        final View paidAgain = tab(turned, 1);
        waitFor(() -> rows(paidAgain) == 1);
        // The first reservation becomes paid on the server, and onRestart, as when the user comes
        // back, reloads the paid tab to two rows.
        StubServer.markPaid(first);
        turned.onRestart();
        waitFor(() -> rows(paidAgain) == 2);
        final View cancelled = tab(turned, 3);
        // The cancelled tab has no rows, so it shows the empty panel whose button opens the
        // car-park map.
        waitFor(() -> cancelled.findViewById(R.id.layout_empty).isShown());
        cancelled.findViewById(R.id.layout_btn_search_car).performClick();
        follow(turned, CarStopIndexActivity.class);

        // With no active network the pull must not fetch: the header hides and the two rows stay
        // as they were.
        shadowOf((ConnectivityManager) turned.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PullToRefreshGridView pull = (PullToRefreshGridView) paidAgain.findViewById(R.id.layout_gridview);
        pullDown(pull);
        assertEquals(View.GONE, ((ViewGroup) pull.getChildAt(0)).getChildAt(0).getVisibility()); // the spinner stops
        assertEquals(2, rows(paidAgain));
    }
}
