/*
 * Shared, static steps that the car-park screen tests compose. start brings up the main screen,
 * and openMap, openPark, confirm and detail reach the car-park screens. signIn and reserveUnpaid
 * prepare the stub server's state through the app's data calls and its pay URL, while the
 * remaining helpers read or press views, dialogs and toasts. openMap sets the baidu.location
 * system property that tells the location service where the user is, and clearLocation removes it
 * after every test. Asynchronous answers are awaited with waitFor, and the main looper is idled
 * after each simulated gesture so that posted work runs.
 */
package com.zq.caraunt.activity.carstop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.zq.caraunt.AppTestBase;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.config.UrlConfig;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.LoginOrRegisterResult;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.controls.SuperWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.jsoup.Jsoup;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Steps the car-park tests share: the app's start, a signed-in car owner, the map, dialogs and toasts. */
abstract class CarStopTestBase extends AppTestBase {

    /** Where the location service puts the user: beside the car parks 1001 and 1002, and in a city without any. */
    static final String NEAR_1001 = "23.3690,116.7030,汕头市", NEAR_1002 = "23.3713,116.6915,汕头市",
            GUANGZHOU = "23.129,113.264,广州市";

    @After
    public void clearLocation() {
        System.clearProperty("baidu.location");
    }

    /** The app from its launcher, past the welcome image. */
    static MainActivity start() {
        // setup drives the screen through create, start and resume. Idling the main looper for
        // three seconds of virtual time then lets the welcome image's delayed step run before the
        // test continues.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    /** Home tab button to the map, the location service reporting the given place; waits for the server's answer. */
    static CarStopIndexActivity openMap(MainActivity main, String location) throws Exception {
        // Set before the tap, so the place is already in place when the map screen starts.
        System.setProperty("baidu.location", location);
        main.findViewById(R.id.btn_carstop).performClick();
        final CarStopIndexActivity map = follow(main, CarStopIndexActivity.class);
        // The wait ends on either markers or an open dialog, so a place without car parks, such as
        // GUANGZHOU, does not keep it waiting.
        waitFor(() -> markers(map) > 0 || !dialogText().isEmpty());
        return map;
    }

    static int markers(Activity map) {
        int n = 0;
        for (Overlay o : ((MapView) map.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            // Counts only markers that carry extra info, the ones tapMarker can match to a car
            // park; other overlays add nothing.
            n += o instanceof Marker && ((Marker) o).getExtraInfo() != null ? 1 : 0;
        }
        return n;
    }

    /** Taps the car park's marker on the map. */
    static void tapMarker(Activity map, String providerId) {
        MapView view = (MapView) map.findViewById(R.id.bmapView);
        for (Overlay o : view.getMap().getOverlays()) {
            Bundle extra = o instanceof Marker ? ((Marker) o).getExtraInfo() : null;
            // Each car park's marker keeps a CompanyLoginInfo under "info", and the provider id is
            // read from its search result.
            if (extra != null && providerId.equals(((CompanyLoginInfo) extra.get("info")).getSerarNearByProviderResult()
                    .getProviderId())) {
                // The marker's map position is projected to screen pixels and tapped five pixels
                // above that point, so the touch lands on the marker's image rather than below it.
                Point p = view.getMap().getProjection().toScreenLocation(((Marker) o).getPosition());
                tap(view, p.x, p.y - 5);
                return;
            }
        }
        throw new AssertionError("no marker of " + providerId);
    }

    /** From the app's start through the car park's marker on the map to its detail. */
    static CarStopDetailActivity openPark(String providerId, String location) throws Exception {
        CarStopIndexActivity map = openMap(start(), location);
        tapMarker(map, providerId);
        // After the marker tap, pressing item_left on the map is what starts the detail screen.
        map.findViewById(R.id.item_left).performClick();
        final CarStopDetailActivity detail = follow(map, CarStopDetailActivity.class);
        // The park's name is filled only after the server answers, so a non-empty name marks the
        // detail as loaded.
        waitFor(() -> text(detail, R.id.layout_tv_park_name).length() > 0);
        return detail;
    }

    /** The reservation screen opened as the detail's reserve button opens it; waits for the car park. */
    static ConfirmReserveOrderActivity confirm(String providerId) throws Exception {
        // Starts the screen directly with the "id" extra instead of walking through the map and
        // detail screens.
        final ConfirmReserveOrderActivity c = Robolectric.buildActivity(ConfirmReserveOrderActivity.class,
                new Intent(context(), ConfirmReserveOrderActivity.class).putExtra("id", providerId)).setup().get();
        waitFor(() -> text(c, R.id.layout_tv_name).length() > 0);
        return c;
    }

    /** A car park's detail opened as the app's screens open it, with the park's id. */
    static CarStopDetailActivity detail(String providerId) throws Exception {
        final CarStopDetailActivity detail = Robolectric.buildActivity(CarStopDetailActivity.class,
                new Intent(context(), CarStopDetailActivity.class).putExtra("id", providerId)).setup().get();
        waitFor(() -> text(detail, R.id.layout_tv_park_name).length() > 0);
        return detail;
    }

    /** Plays the browser for the pay screen: loads its page and follows the page's link back to the shop. */
    static String payLink(ZQPayActivity pay) throws Exception {
        SuperWebView web = (SuperWebView) pay.findViewById(R.id.layout_webview);
        // java.net.URL does not escape spaces, so the spaces in the loaded URL are replaced by %20
        // before it is opened.
        URL url = new URL(shadowOf(web).getLastLoadedUrl().replace(" ", "%20"));
        try (InputStream in = url.openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The link is the href of the page element whose id is result; it is returned exactly
            // as the page has it.
            return Jsoup.parse(page).getElementById("result").attr("href");
        }
    }

    /** The pay page's link is followed: the pay screen's web client sees the page start. */
    static void follow(ZQPayActivity pay, String link) {
        SuperWebView web = (SuperWebView) pay.findViewById(R.id.layout_webview);
        // Calls the screen's WebViewClient as WebView would when navigation to the link begins. No
        // page is loaded here; only the client's reaction to the link is exercised.
        shadowOf(web).getWebViewClient().onPageStarted(web, link, null);
    }

    /**
     * Reserves a space at the car park 1001 for the signed-in owner, arriving today at HH:mm, by
     * loading the pay page as the pay screen does (the reservation waits for its deposit); returns
     * the reservation's row in the server's data.
     */
    static JSONObject reserveUnpaid(String hhmm) throws Exception {
        String userId = ConfigHelper.GetUserInfo(context()).getUserId();
        // For hhmm "10:05" this gives today's date, a space and then 10:05:00, the same form the
        // server stores in UserExpectedTime.
        String time = new SimpleDateFormat("yyyy-MM-dd ").format(new Date()) + hhmm + ":00";
        // The pay URL's placeholders {0} to {4} are filled in order, the last two being the
        // arrival time and the user id.
        String url = UrlConfig.Pay_Url.replace("{0}", "7001").replace("{1}", "1").replace("{2}", "3")
                .replace("{3}", time).replace("{4}", userId);
        // Only the request matters: the server records the reservation while the response body is
        // discarded.
        new URL(url.replace(" ", "%20")).openStream().close();
        for (Object o : StubServer.db().getJSONArray("services")) {
            JSONObject s = (JSONObject) o;
            // A row is matched by user and exact arrival time, so two calls with the same hhmm for
            // one owner would return the earlier row.
            if (userId.equals(s.getString("UserId")) && time.equals(s.getString("UserExpectedTime"))) {
                return s;
            }
        }
        throw new AssertionError("not reserved");
    }

    /** The car park's row in the server's data. */
    static JSONObject provider(String providerId) {
        // Tests write into the row this returns and expect the server's answers to change, which
        // is why they restore the values they touch in @After.
        for (Object o : StubServer.db().getJSONArray("providers")) {
            if (providerId.equals(((JSONObject) o).getString("ProviderId"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no provider " + providerId);
    }

    /**
     * Signs the car owner SSO-name in through the server as the sign-in screen does, first giving
     * the owner the plate when one is named, and stores the answer where the app keeps its user.
     */
    static void signIn(String name, String plate) throws Exception {
        // The first login yields the user id that the plate is bound to; with a null plate, this
        // first answer is the one that gets stored.
        LoginOrRegisterResult r = login(name);
        if (plate != null) {
            final boolean[] done = {false};
            // The callback writes into a one-element array because a lambda may capture only
            // effectively final locals; waitFor then polls that flag.
            CarAuntDao.GetInstance(null).SetProperty(context(), plate, r.getResult().getUserInfo().getUserId(), "1",
                    t -> done[0] = true);
            waitFor(() -> done[0]);
            // Logging in again after the plate is bound makes the stored answer carry the plate.
            r = login(name);
        }
        ConfigHelper.SetUserInfo(context(), r.getResult());
    }

    private static LoginOrRegisterResult login(String name) throws Exception {
        final LoginOrRegisterResult[] r = {null};
        final boolean[] done = {false};
        // The account name and the third-party id are both built from the given name with fixed
        // prefixes, so each name always maps to the same distinct account.
        CarAuntDao.GetInstance(null).RLoginUser(context(), "SSO-" + name, name, null, "", "1", "qq_" + name, t -> {
            r[0] = t;
            done[0] = true;
        });
        waitFor(() -> done[0]);
        // Holds whatever the callback passed, which may be null.
        return r[0];
    }

    /** A finger tap at a point of the view. */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up share one downTime and are 50 ms apart, short enough to count as a tap
        // rather than a long press.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A click is posted by the view on ACTION_UP, so the looper must be idled for the click to
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialog shown last, or "" when it is closed. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed counts as closed. An open dialog's texts are gathered from
        // its whole decor view.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Clicks a button of the dialog shown last. */
    static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of the list that shows the given text. */
    static void clickRow(Activity a, int listId, String title) {
        ListView list = (ListView) a.findViewById(listId);
        // populateItems lays the list out so that its rows exist as child views that can be
        // searched.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching on the title followed by a line break keeps "A" from matching a row whose
            // first text is "AB".
            if (texts(list.getChildAt(i)).startsWith(title + "\n")) {
                // The click goes to the row's item_layout view, not through the list's own item
                // click.
                list.getChildAt(i).findViewById(R.id.item_layout).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Types the text into the search field and presses the keyboard's search key. */
    static void search(Activity a, String keyword) {
        EditText field = (EditText) a.findViewById(R.id.layout_et_search);
        field.performClick();
        field.setText(keyword);
        field.requestFocus();
        // The field is clicked, filled and focused before the search action is sent, so the
        // screen's editor listener sees the typed keyword.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
