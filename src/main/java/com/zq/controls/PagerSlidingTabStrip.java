/*
 * A tab bar for a ViewPager. setViewPager builds one equal-width TextView tab per adapter page,
 * each of which selects its page when clicked, and installs a page-change listener. As pages
 * scroll, the listener records the current page index and its fractional offset, scrolls the strip
 * toward that tab and invalidates; onDraw then uses those two fields to draw an indicator along
 * the bottom edge, blended between the current tab and the next. setViewPager needs a pager that
 * already has an adapter, and calling it again rebuilds all tabs.
 */
package com.zq.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** ViewPager 的标签条：每页一个标签，下方指示条跟随滑动 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The only child of the scroll view. Tabs are added in page order, so a child index equals a
     * page position.
     */
    private final LinearLayout tabsContainer;

    private final Paint indicatorPaint = new Paint();

    /**
     * Fixed at 3 dp and converted to pixels once at construction.
     */
    private final int indicatorHeight;

    private final int tabPadding;

    private ViewPager pager;

    private int textSize;

    private int currentPosition;

    /**
     * Fraction of the way from currentPosition to the next page, from 0 up to but not including 1,
     * as reported by onPageScrolled.
     */
    private float currentOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the visible width so the weighted tabs can
        // share it.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; this makes it run so the indicator gets painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        tabPadding = (int) (16 * density);
        // Uses scaledDensity, so the default 14 sp size follows the user's font scale.
        textSize = (int) (14 * getResources().getDisplayMetrics().scaledDensity);
        indicatorPaint.setColor(0xFF666666);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the container width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Taken from the pager so the indicator starts under the current page before any scrolling
        // happens.
        currentPosition = pager.getCurrentItem();
        // setOnPageChangeListener replaces any listener already set on the pager, and a later call
        // elsewhere would remove this one.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Scrolls so the tab's left edge, moved by the same fraction of its width,
                    // sits one tabPadding from the left. A tab at 300 px that is 200 px wide at
                    // offset 0.5 with 48 px padding scrolls to 352.
                    smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - tabPadding, 0);
                }
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** 标签文字大小，单位 px */
    public void setTextSize(int px) {
        textSize = px;
        // Resizes the existing tabs, and the stored value is used for tabs built by later
        // setViewPager calls.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        // With no tabs, or no pager set yet, only the normal scroll view content is drawn.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentOffset > 0f) {
            // The edges move linearly toward the next tab. With the current tab at 0–200, the next
            // at 200–500 and an offset of 0.25, the bar spans 50 to 275.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // The bar sits flush with the bottom of the strip and is indicatorHeight tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
