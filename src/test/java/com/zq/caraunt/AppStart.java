/*
 * Launches MainActivity in Robolectric the way the app starts for a user. It waits past the
 * welcome image, steps through the guide pages and the new-feature overlay if they are shown, then
 * prints every visible text and saves a PNG of the window to target/start.png. Native graphics
 * mode lets the drawing produce real pixels.
 */
package com.zq.caraunt;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zq.caraunt.activity.CustomViewPager;
import com.zq.caraunt.activity.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The start command (README): the app from MyApplication and MainActivity through the start-up. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Advances the main looper's clock by 4 seconds, so delayed start-up steps run before the
        // guide is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A first run shows the guide pages, then the new-feature overlay: go through both.
        CustomViewPager pager = (CustomViewPager) main.findViewById(R.id.layout_viewpager);
        if (pager.isShown()) {
            // Moving to the last page makes that page a live child of the pager, so the loop below
            // can reach its click listener.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stops as soon as a click hides the pager, so no further child is clicked.
        for (int i = 0; pager.isShown() && i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        View overlay = main.findViewById(R.id.layout_new_guide);
        if (overlay.isShown()) {
            overlay.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = main.getWindow().getDecorView();
        System.out.println("Visible texts:\n" + texts(root));
        // The bitmap takes the decor view's laid-out size, which is why the activity was made
        // visible before this point.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
