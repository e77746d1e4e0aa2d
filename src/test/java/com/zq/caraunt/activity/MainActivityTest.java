package com.zq.caraunt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zq.caraunt.AppTestBase;
import com.zq.caraunt.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1, J2: the start-up shows the welcome image, then the home tab and, on a first run, the guide. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void welcomeThenHomeTabAndFirstRunGuide() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ibtn_welcome).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, main.findViewById(R.id.ibtn_welcome).getVisibility());
        View guide = main.findViewById(R.id.layout_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());

        CustomViewPager pager = (CustomViewPager) main.findViewById(R.id.layout_viewpager);
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(View.GONE, guide.getVisibility());
        assertTrue(main.findViewById(R.id.btn_carstop).isShown());
    }
}
