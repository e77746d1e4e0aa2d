/*
 * Creates reservations straight through the pay page over HTTP, then drives the operator's
 * reservation list, plate search and detail screen against the stub server's records. reserve()
 * returns a service id, and the stub server's services array is searched by that id to check the
 * State that each action stores. grid(), ids() and open() locate a reservation in a tab's grid and
 * open its detail screen. act() runs an action through its confirmation dialog and waits until the
 * detail screen shows the new status.
 */
package com.zq.caraunt.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.carstop.CarStopSearchActivity;
import com.zq.caraunt.activity.carstop.MyReserveCarsActivity;
import com.zq.caraunt.activity.carstop.ReserveCarDetailActivity;
import com.zq.caraunt.config.UrlConfig;
import com.zq.caraunt.model.caraunt.RServicesItem;
import com.zq.controls.pullrefreshview.PullToRefreshGridView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** J18: the operator's reservations by tab and by plate, and rejecting, confirming and refunding them. */
public class OperatorReservationsTest extends OperatorTestBase {

    /**
     * Each reserve() call takes the next minute, starting one hour ahead, so reservations made in
     * one run never share a time.
     */
    private static final AtomicInteger MINUTES = new AtomicInteger(60);

    /** User 1 opens the pay page for one space at car park 1001, which makes an unpaid reservation; its id. */
    static String reserve() throws Exception {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                new Date(System.currentTimeMillis() + MINUTES.getAndIncrement() * 60000L));
        // The five placeholders of the pay URL are filled in order, and the space in the date-time
        // is encoded as %20 so it can sit in the URL.
        String url = UrlConfig.Pay_Url.replace("{0}", "7001").replace("{1}", "1").replace("{2}", "3")
                .replace("{3}", time.replace(" ", "%20")).replace("{4}", "1");
        // Loading the page is enough to create the unpaid reservation on the server; the app's
        // screens are not involved.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes next() return the whole body, and the regex captures the
            // digits after the order-number label.
            Matcher m = Pattern.compile("订单号 (\\d+)").matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            assertTrue(m.find());
            // The captured number is an invoice id, which is mapped to the service record's
            // ServiceId; this throws if no service carries that invoice.
            return service("InvoiceId", m.group(1)).getString("ServiceId");
        }
    }

    /**
     * Returns the first services record whose field equals value, or null. The record is the
     * server's live object, so later reads see any state the app has changed.
     */
    static JSONObject service(String key, String value) {
        for (Object o : StubServer.db().getJSONArray("services")) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static MyReserveCarsActivity openList() throws Exception {
        CarStopManageActivity stock = openStock("jinsha", "jinsha123");
        stock.findViewById(R.id.layout_btn_reserve).performClick();
        return follow(stock, MyReserveCarsActivity.class);
    }

    static AdapterView<?> grid(MyReserveCarsActivity list, int tab) {
        // The tag is the one a FragmentPagerAdapter gives its pages, so tab is the page index. f
        // is null until that page has been created.
        Fragment f = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
        return ((PullToRefreshGridView) f.getView().findViewById(R.id.layout_gridview)).getRefreshableView();
    }

    static List<String> ids(AdapterView<?> grid) {
        List<String> ids = new ArrayList<String>();
        Adapter a = grid.getAdapter();
        // A grid with no adapter yet yields an empty list, so polling can start before the tab has
        // loaded.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            ids.add(((RServicesItem) a.getItem(i)).getServiceId());
        }
        return ids;
    }

    /** Taps the reservation's row in a list and returns the detail screen it opens, once loaded. */
    static ReserveCarDetailActivity open(Activity from, AdapterView<?> list, String id) throws Exception {
        // The id must already be in the list, because indexOf gives -1 otherwise and getView would
        // then get an invalid row.
        int row = ids(list).indexOf(id);
        // A fresh row view is built with getView and its inner item_layout is clicked, so the
        // click listener has to be attached while the row is built.
        list.getAdapter().getView(row, null, list).findViewById(R.id.item_layout).performClick();
        ReserveCarDetailActivity detail = follow(from, ReserveCarDetailActivity.class);
        // An empty status means the detail has not loaded yet.
        waitFor(() -> status(detail).length() > 0);
        return detail;
    }

    static String status(ReserveCarDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.layout_tv_pay_state)).getText().toString();
    }

    static boolean shown(ReserveCarDetailActivity detail, int id) {
        return detail.findViewById(id).isShown();
    }

    /** Clicks an action, answers its confirm dialog with the action's own button, waits for the reload. */
    static void act(ReserveCarDetailActivity detail, int button, String dialogText, String after) throws Exception {
        detail.findViewById(button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(dialogText, ((TextView) d.findViewById(R.id.message)).getText().toString());
        // In these dialogs btnCancel carries the action itself, so clicking it confirms the
        // action.
        d.findViewById(R.id.btnCancel).performClick();
        waitFor(() -> status(detail).equals(after));
    }

    @Test
    public void listsByTabAndConfirmsAPaidReservation() throws Exception {
        String unpaid = reserve(), paid = reserve();
        assertTrue(StubServer.markPaid(paid));
        MyReserveCarsActivity list = openList();
        assertEquals("预约管理", ((TextView) list.findViewById(R.id.layout_tv_title)).getText().toString());
        // Waits until each tab has loaded; taken together the asserts show tab 0 lists both
        // reservations, tab 1 only the paid one, tab 2 only the unpaid one, and tab 3 not the paid
        // one.
        waitFor(() -> ids(grid(list, 0)).contains(unpaid) && ids(grid(list, 1)).contains(paid)
                && ids(grid(list, 2)).contains(unpaid));
        assertTrue(ids(grid(list, 0)).contains(paid));
        assertFalse(ids(grid(list, 1)).contains(unpaid));
        assertFalse(ids(grid(list, 2)).contains(paid));
        assertFalse(ids(grid(list, 3)).contains(paid));

        ReserveCarDetailActivity detail = open(list, grid(list, 1), paid);
        assertEquals("已付款", status(detail));
        assertTrue(shown(detail, R.id.layout_company_btn_reject) && shown(detail, R.id.layout_company_btn_confirm));
        // Confirming asks for no dialog, unlike rejecting and refunding, so the click is followed
        // straight by the wait.
        detail.findViewById(R.id.layout_company_btn_confirm).performClick();
        waitFor(() -> status(detail).equals("已完成"));
        assertEquals("3", service("ServiceId", paid).getString("State"));
        assertFalse(shown(detail, R.id.layout_company_btn_reject) || shown(detail, R.id.layout_company_btn_confirm));
    }

    @Test
    public void searchByPlateChecksThePlateAndSaysWhenNoneIsFound() throws Exception {
        String id = reserve();
        String plate = service("ServiceId", id).getString("StringValue");
        MyReserveCarsActivity list = openList();
        list.findViewById(R.id.layout_btn_search).performClick();
        CarStopSearchActivity search = follow(list, CarStopSearchActivity.class);
        EditText field = (EditText) search.findViewById(R.id.layout_et_search);
        TextView none = (TextView) search.findViewById(R.id.layout_no_data);

        // A plate with a dash fails the local check with a toast; a well-formed plate with no
        // reservation shows the empty view instead.
        search(field, "粤D-123");
        assertEquals("请输入车牌号码", toast());
        search(field, "京Z99999");
        waitFor(() -> none.isShown() && "没有找到该车牌的预约".equals(none.getText().toString()));

        search(field, plate);
        AdapterView<?> rows = (AdapterView<?>) search.findViewById(R.id.layout_listview);
        waitFor(() -> !none.isShown() && rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        assertEquals(plate, ((RServicesItem) rows.getAdapter().getItem(0)).getStringValue());
        // The search results use the same row layout, so open() works on them too.
        ReserveCarDetailActivity detail = open(search, rows, id);
        assertEquals("未付款", status(detail));
        assertTrue(shown(detail, R.id.layout_company_btn_reject));
        assertFalse(shown(detail, R.id.layout_company_btn_confirm));
    }

    static void search(EditText field, String text) {
        // The field is clicked, filled, and then sent only an Enter key-down, which is what starts
        // the search.
        field.performClick();
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void rejectingAndRefundingFollowWhetherItWasPaid() throws Exception {
        String unpaid = reserve(), paid = reserve();
        assertTrue(StubServer.markPaid(paid));
        // remain is read after both reservations exist and before either is rejected, so after the
        // two rejections the count has risen by exactly one.
        int remain = park("1001").getIntValue("RemainCount");
        MyReserveCarsActivity list = openList();
        waitFor(() -> ids(grid(list, 0)).contains(paid) && ids(grid(list, 0)).contains(unpaid));

        ReserveCarDetailActivity detail = open(list, grid(list, 0), unpaid);
        act(detail, R.id.layout_company_btn_reject, "确定要取消这个预约吗？", "已取消");
        assertEquals("4", service("ServiceId", unpaid).getString("State"));
        assertTrue(shown(detail, R.id.layout_company_btn_tui));
        detail.findViewById(R.id.layout_company_btn_tui).performClick();
        // The refund's confirmation is accepted, yet for the unpaid reservation the server only
        // answers with a toast and leaves State unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        waitFor(() -> "该订单未付款，无需退款".equals(toast()));
        assertEquals("4", service("ServiceId", unpaid).getString("State"));

        detail = open(list, grid(list, 0), paid);
        // Rejecting the paid reservation shows a different confirmation text and moves it to a
        // waiting-for-refund status, which the refund below then completes.
        act(detail, R.id.layout_company_btn_reject, "取消后定金将按规定退还，确定要取消这个预约吗？", "已取消(待退款)");
        assertEquals(remain + 1, park("1001").getIntValue("RemainCount"));
        act(detail, R.id.layout_company_btn_tui, "确定要退款吗？", "已取消(已退款)");
        assertEquals("6", service("ServiceId", paid).getString("State"));
        assertFalse(shown(detail, R.id.layout_company_btn_tui));
    }
}
