/*
 * Tests WebViewActivity in its default mode, opened through a link while the app runs. Because
 * Robolectric's web view loads nothing, loaded() plays the engine's part: it pushes the URL to the
 * history and calls onPageFinished. The test then follows a link, goes back through the history,
 * refreshes and closes, checking which buttons show at each step. A second test checks that
 * nothing loads without a network.
 */
package com.zq.caraunt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.zq.caraunt.R;
import com.zq.caraunt.ShellTestBase;
import com.zq.caraunt.config.ZQConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** J5: the web page view in its default mode: links, back in its history, refresh and close. */
public class WebViewActivityTest extends ShellTestBase {

    private static WebViewActivity open() {
        // With the task marked running, the link opens the web page directly.
        taskRunning(true);
        return follow(QRCStartAppTest.link("caraunt://open?value=www.site.example%2Fnews"), WebViewActivity.class);
    }

    /** What the browser engine does when a page has loaded. */
    private static void loaded(WebView view) {
        // The history entry is pushed first, so goBack has a page to return to.
        shadowOf(view).pushEntryToHistory(view.getUrl());
        shadowOf(view).getWebViewClient().onPageFinished(view, view.getUrl());
    }

    @Test
    public void linkBackRefreshAndClose() {
        WebViewActivity web = open();
        WebView view = (WebView) web.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(view);
        assertTrue(web.findViewById(R.id.bottom_bar).isShown());
        // The refresh button stays hidden until the first page has finished loading.
        assertFalse(web.findViewById(R.id.btn_refresh).isShown());
        loaded(view);
        assertTrue(web.findViewById(R.id.btn_refresh).isShown());
        // Calls the client as the engine would when the page follows a link; the web view's URL
        // then becomes the new page.
        page.getWebViewClient().shouldOverrideUrlLoading(view, "http://www.site.example/news/2");
        loaded(view);
        assertEquals("http://www.site.example/news/2", view.getUrl());
        web.findViewById(R.id.btn_goback).performClick();
        assertEquals("http://www.site.example/news", view.getUrl());
        web.findViewById(R.id.btn_goback).performClick();
        // With nothing left in the history, going back only shows a toast.
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());

        web.findViewById(R.id.btn_refresh).performClick();
        // Refresh reloads once, hides its button again and shows the progress bar while the page
        // loads.
        assertEquals(1, page.getReloadInvocations());
        assertFalse(web.findViewById(R.id.btn_refresh).isShown());
        assertTrue(web.findViewById(R.id.progressBar).isShown());

        web.findViewById(R.id.layout_btn_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void noNetworkLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared before opening, so the activity shows the ZQConfig.NETSTATES
        // toast and loads no URL.
        shadowOf(cm).setActiveNetworkInfo(null);
        WebViewActivity web = open();
        assertEquals(ZQConfig.NETSTATES, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
