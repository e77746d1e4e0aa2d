/*
 * Serves as the base for the app's Robolectric tests on SDK 35. Before each test class runs, it
 * starts the stub server if none is running and points the JVM's http.proxyHost and http.proxyPort
 * at it. The helpers then drive the app through the main looper: waitFor pumps it until a
 * condition holds, nextStarted and follow pick up activity starts, and texts gathers what is on
 * screen.
 */
package com.zq.caraunt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Starts the replacement server once and points the JVM's HTTP proxy setting at it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the first class to run starts the server; later classes reuse the same static
        // instance.
        if (server == null) {
            server = StubServer.start(0);
        }
        // The proxy properties are set on every class start, not only the first, so each class
        // sees them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Uses a wall-clock limit of 15 seconds. On timeout it throws an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // A null result counts as false, because only Boolean.TRUE passes this check.
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            // The short sleep gives background threads time to post their results to the looper
            // before the next round.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The activity the app started from the given one, or null. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Builds the activity that {@code from} started last, checking it is of the given class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        // Matches on the fully qualified class name of the intent's component. A null intent fails
        // with "got null" in the message.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but got " + intent);
        }
        // Builds the activity with the intent that was really started, so its extras reach the new
        // activity.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** All visible texts under a view, joined by newlines. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden view drops its whole subtree, so texts on a view that is not shown are never
        // collected.
        if (!v.isShown()) {
            return;
        }
        // Empty texts are skipped. The rest come out in depth-first order, one per line.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    protected static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
