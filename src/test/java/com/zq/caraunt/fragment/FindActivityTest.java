/*
 * Opens FindActivity from the main screen's rbFind button and presses its menu cells. A grid item
 * either starts an installed app's launcher activity or opens that service's mobile page in
 * WebViewActivity. Closing by button or back key first slides the panel out and finishes the
 * activity only after the animation. open() has to lay the grid out by hand, because the grid
 * creates no child views until it is measured and laid out, and without them tap() finds nothing.
 */
package com.zq.caraunt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.zq.caraunt.R;
import com.zq.caraunt.ShellTestBase;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.activity.WebViewActivity;

import java.time.Duration;

import org.junit.Test;

/** J4: the Find menu opens an installed app or its mobile site; close and back slide the panel away. */
public class FindActivityTest extends ShellTestBase {

    private static FindActivity open(MainActivity main) {
        main.findViewById(R.id.rbFind).performClick();
        FindActivity find = follow(main, FindActivity.class);
        GridView grid = (GridView) find.findViewById(R.id.layout_menu_gridview);
        // The grid is measured unspecified, then given a fixed 1080×1920 area so all four cells
        // get views.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return find;
    }

    private static void tap(FindActivity find, String title) {
        ViewGroup grid = (ViewGroup) find.findViewById(R.id.layout_menu_gridview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(title)) {
                // The click goes to item_layout inside the cell, not to the cell itself.
                grid.getChildAt(i).findViewById(R.id.item_layout).performClick();
                return;
            }
        }
        // The error message lists the texts the grid does have.
        throw new AssertionError("no item " + title + " in " + texts(grid));
    }

    @Test
    public void itemOpensInstalledAppElseItsMobileSite() {
        ComponentName launcher = new ComponentName("com.zq.swatowhealth", "com.zq.swatowhealth.Main");
        // The package manager is given a MAIN/LAUNCHER activity for this package, so a launch
        // lookup for it finds an installed app.
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(launcher, filter);

        MainActivity main = start();
        FindActivity find = open(main);
        // The texts are joined with newlines, so this also pins the order of the items.
        assertEquals("门户资讯\n健康\n游戏\n二手市场\n", texts(find.findViewById(R.id.layout_menu_gridview)));
        tap(find, "健康");
        assertEquals(launcher, nextStarted(find).getComponent());
        // FindActivity finishes once it has started the app.
        assertTrue(find.isFinishing());

        // The activity is reopened from the same main screen because the first one finished.
        find = open(main);
        tap(find, "二手市场");
        WebViewActivity web = follow(find, WebViewActivity.class);
        WebView view = (WebView) web.findViewById(R.id.webView);
        // No app is registered for this item, so it falls back to loading its mobile URL.
        assertEquals("http://secondhand.portal.example/m/", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void closeAndBackSlideThePanelAway() {
        FindActivity find = open(start());
        View panel = find.findViewById(R.id.layout_btn);
        find.findViewById(R.id.btn_close).performClick();
        // The activity does not finish right away: the panel slides first.
        assertFalse(find.isFinishing());
        // Advancing the main looper 600 ms lets the slide run to the end, after which the panel is
        // gone and the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(find.isFinishing());

        find = open(start());
        // The back key takes the same path as the close button.
        find.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(find.isFinishing());
    }
}
