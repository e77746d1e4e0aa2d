package com.zq.caraunt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.zq.caraunt.R;
import com.zq.caraunt.ShellTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J6: a link with ?value= opens its page, whether the app is running or not. */
public class QRCStartAppTest extends ShellTestBase {

    /**
     * Runs the link activity through setup with an ACTION_VIEW intent for the given URI.
     */
    static QRCStartApp link(String uri) {
        return Robolectric.buildActivity(QRCStartApp.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
    }

    static String loaded(WebViewActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void linkStartsTheAppThenOpensThePage() {
        QRCStartApp start = link("caraunt://open?value=www.site.example%2Fpark%3Fid%3D7");
        assertTrue(start.isFinishing());
        MainActivity main = follow(start, MainActivity.class);
        // MainActivity opens nothing at first; the page only follows after the 3-second welcome.
        assertNull(nextStarted(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("http://www.site.example/park?id=7", loaded(follow(main, WebViewActivity.class)));
    }

    @Test
    public void linkWhileRunningOpensThePageAtOnceKeepingHttps() {
        // With the task running, the link opens the page at once, without going through
        // MainActivity.
        taskRunning(true);
        QRCStartApp start = link("caraunt://open?value=https%3A%2F%2Fpay.site.example%2Fo%2F1");
        assertTrue(start.isFinishing());
        // A value that already starts with https keeps that scheme.
        assertEquals("https://pay.site.example/o/1", loaded(follow(start, WebViewActivity.class)));
    }

    @Test
    public void linkWithoutValueOnlyStartsTheApp() {
        taskRunning(true);
        // Without a value, only MainActivity is started, and it goes on to open nothing.
        MainActivity main = follow(link("caraunt://open"), MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted(main));
    }
}
